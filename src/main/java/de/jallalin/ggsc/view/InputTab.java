/*
 * Builds a scrollable Swing tab of 78 labelled entries that holds a geothermal project's inputs
 * and computed results, checks each editable text field when it loses focus, and refills every
 * entry from the project controller when notified. The fields array is the shared state. An
 * entry's index is its grid row, the key the constructor uses to pick a validator, and the fixed
 * position every getter reads. Each validator writes a message, a text colour and an OK flag onto
 * its entry, and areFieldsOk later reads those flags. As an Observer, update redraws through
 * setContent on the tags "0" or "all", and clearTextFields resets values, flags and menu state for
 * new input.
 */
package de.jallalin.ggsc.view;

import de.jallalin.ggsc.controller.GgscProjectCon;
import de.jallalin.ggsc.data.AcceptDeccideType;
import de.jallalin.ggsc.data.FeedInTraifOfType;
import de.jallalin.ggsc.data.PowerPlantType;
import de.jallalin.ggsc.data.RessourceType;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.text.JTextComponent;

/**
 * Tab panel whose inherited members (the MainPanel constructor, getGgscProject and frm) supply the
 * project controller and the value-to-text conversions used by setContent and the validators.
 */
public class InputTab extends MainPanel implements Observer {

  /**
   * Layout manager of panelCenter; every entry is placed in it as one row of five cells.
   */
  private GridBagLayout gbl;

  /**
   * One constraints object is reused for every cell, so gridx, gridy, ipadx and insets are set
   * again before each add. GridBagLayout stores its own copy of the constraints on each add, which
   * is why mutating this object afterwards does not move cells already placed.
   */
  private GridBagConstraints gbc;

  private JPanel mainPanel;

  private JPanel panelWest;

  private JPanel panelCenter;

  private static final long serialVersionUID = -8028833590913453567L;

  private JButton calculate;

  private JPanel panel;

  /**
   * The 78 entries in display order. Inserting or moving an entry shifts every later index, and
   * with it the row lists in the constructor's dispatch, the fixed indices in the getters, the
   * index 35 check in clearTextFields and the index 77 reference in setContent.
   */
  private final InputTabFiled[] fields = new InputTabFiled[78];

  /**
   * Flags kept alongside the entries. Index 4 starts true, and clearTextFields restores exactly
   * this starting state.
   */
  private boolean allFiledsOk[] = new boolean[35];

  /**
   * Creates all entries, attaches a validator to each editable text field according to its row,
   * and lays each entry out as one grid row inside a scroll pane, with the Calculate button on the
   * west side.
   */
  @SuppressWarnings("unchecked")
  public InputTab(GgscProjectCon ggscProject) {
    // The controller passed to super is what getGgscProject later returns to setContent and to
    // every listener.
    super(ggscProject);
    mainPanel = new JPanel(new FlowLayout());
    panelWest = new JPanel(new FlowLayout());
    panelCenter = new JPanel(new FlowLayout());
    setLayout(new BorderLayout());
    gbc = new GridBagConstraints();
    gbl = new GridBagLayout();
    // BOTH fill lets each cell stretch to its grid cell; the 2-pixel insets are the normal
    // spacing, which the layout loop widens only above section headings.
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(2, 2, 2, 2);
    gbc.ipadx = 100;
    panelCenter.setLayout(gbl);

    // The action command "calculate" lets an ActionListener registered elsewhere recognise this
    // button through getActionCommand.
    calculate = new JButton("Calculate");
    calculate.setActionCommand("calculate");

    // Starts every flag false except index 4, the same state clearTextFields puts back.
    Arrays.fill(allFiledsOk, false);
    allFiledsOk[4] = true;

    // Entries built around a JLabel are headings or captions with no input. The layout loop
    // attaches validators only to text fields whose isEditable is true, so entries that setContent
    // fills with computed values get none.
    fields[0] = new InputTabFiled("INPUTS", new JLabel(), "");
    fields[1] = new InputTabFiled("PROJECT DATA", new JLabel(), "");
    fields[2] = new InputTabFiled("Project name", new JTextField(), "");
    fields[3] = new InputTabFiled("PROJECT SCHEDULE", new JLabel(), "");
    fields[4] = new InputTabFiled("start of project", new JTextField(), "");
    fields[5] = new InputTabFiled("start of operations", new JTextField(), "");
    fields[6] = new InputTabFiled("project calculation period (in years)",
        new JTextField(),
        "The project calculation period: years of operating + initial years of construction.");
    fields[7] = new InputTabFiled("project calculation up to",
        new JTextField(), false, "");
    fields[8] = new InputTabFiled("GEOLIGICAL ASSUMPTIONS", new JLabel(), "");
    // Combo boxes list every constant of their enum; setContent later selects the project's stored
    // value.
    fields[9] = new InputTabFiled("SYSTEM TYPE", new JComboBox<RessourceType>(
        RessourceType.values()), "");
    fields[10] = new InputTabFiled("flow rate in l/s", new JTextField(), "");
    fields[11] = new InputTabFiled("inlet temperature in °C", new JTextField(),
        "=> min. 120, max. 170 °C =>  The resource temperature after temperature loss in the heat exchanger."
            + "Theoretical model cases are presented of electricity generation in the range of 120-170°C.");
    fields[12] = new InputTabFiled("specific heat capacity of water in kJ/(Kg*K)",
        new JTextField(), false, "");
    fields[13] = new InputTabFiled("geothermal capacity in kW",
        new JTextField(), false, "");
    fields[14] = new InputTabFiled(
        "delivery head in m",
        new JTextField(),
        "The delivery head comprises:"
            + " -  system pressure"
            + " - latent water level"
            + "-  pumping water level ");
    // Entries carrying "(in %)" and an "e.g." example are the percentage inputs; their row numbers
    // appear in the constructor's percent dispatch list.
    fields[15] = new InputTabFiled("efficiency of delivery pump (in %)", new JTextField(), "(in %)",
        "e.g: 5.5%", "");
    fields[16] = new InputTabFiled(
        "availability  (in %)",
        new JTextField(),
        "(in %)",
        "e.g., 5.5%",
        "The availability shows that the power plant will be working and delivering power of full capacity % of the time, but during the residual % it will be stopped mostly because of maintenance.");
    fields[17] = new InputTabFiled("number of production wells", new JTextField(), "");
    fields[18] = new InputTabFiled("number of injection wells", new JTextField(), "");
    fields[19] = new InputTabFiled("drilling depth in m MD", new JTextField(), "");
    fields[20] = new InputTabFiled("POWER PLANT", new JComboBox<PowerPlantType>(
        PowerPlantType.values()), "");

    fields[21] = new InputTabFiled("temperature after power plant process in °C", new JTextField(), "");
    fields[22] = new InputTabFiled("efficiency of power plant", new JTextField(), false, "");
    fields[23] = new InputTabFiled("gross power in kWel", new JTextField(), false, "");
    fields[24] = new InputTabFiled(
        "operating hours",
        new JTextField(),
        false,
        "The value can be overwritten, if it is known. Otherwise it will be used the same valua from power plant.");
    fields[25] = new InputTabFiled("feed-in tariff of",
        new JComboBox<FeedInTraifOfType>(FeedInTraifOfType.values()), "");
    fields[26] = new InputTabFiled("(gross) electricity production in MWh",
        new JTextField(), false, "");
    fields[27] = new InputTabFiled("electricity supply in MWh",
        new JTextField(), false, "");
    fields[28] = new InputTabFiled("electricity purchases in MWh",
        new JTextField(), false, "");
    fields[29] = new InputTabFiled("electricity consumption of power plant in % ",
        new JTextField(), "(in %)", "e.g: 5.5%", "in % from power capacity");
    fields[30] = new InputTabFiled("HEAT UTILIZATION after power plant (serial)",
        new JComboBox<AcceptDeccideType>(AcceptDeccideType.values()), "");
    fields[31] = new InputTabFiled("temperature after heating process in °C",
        new JTextField(), "");
    fields[32] = new InputTabFiled("potential for heat generation in kWth",
        new JTextField(), false, "");
    fields[33] = new InputTabFiled("utilization hours",
        new JTextField(), false, "");
    fields[34] = new InputTabFiled("potential for heat sales in MWh",
        new JTextField(), false, "");

    // The PRICES row is a text field rather than a label. Its caption is built from the
    // start-of-project text (fields[4], created above) at construction time, and clearTextFields
    // skips index 35 so this caption survives a reset.
    fields[35] = new InputTabFiled("PRICES", new JTextField("net prices, as off "
        + getProjectStart().getText()), false, "");
    fields[36] = new InputTabFiled(
        "total geothermal feed-in tariff €/MWh",
        new JTextField(),
        "Since Feed-in tariff varies from country to country with different performance limitations and different bonuses, here the entire country-specific compensation is has to be summarized in one sum.");
    fields[37] = new InputTabFiled("degression of feed-in tariff in % p.a. (in %)",
        new JTextField(), "(in %)", "e.g., 5.5%", "");
    fields[38] = new InputTabFiled(
        "degression of feed-in tariff since",
        new JTextField(),
        "");

    fields[39] = new InputTabFiled(
        "feed-in tariff period (in years)",
        new JTextField(),
        "The FIT contract length is the number of years for which the rate specified by this model is available. This term is established by policymakers.");
    fields[40] = new InputTabFiled("electricity purchase price / MWh (market)",
        new JTextField(), "");

    fields[41] = new InputTabFiled("electricity sales price / MWh (post feed-in)",
        new JTextField(), "");
    fields[42] = new InputTabFiled("end of feed-in tariff",
        new JTextField(), false, "");
    fields[43] = new InputTabFiled(
        "heating price",
        new JTextField(),
        "The heating price refers to the network distribution company, not to the end user.");

    fields[44] = new InputTabFiled("PRICE DEVELOPMENT in % p.a.", new JLabel(), "");
    fields[45] = new InputTabFiled("electricity (in %)", new JTextField(), "(in %)", "e.g., 5.5%", "");

    fields[46] = new InputTabFiled("investment (in %)", new JTextField(), "(in %)", "e.g. 5.5%", "");

    fields[47] = new InputTabFiled("operating expenses (in %)", new JTextField(), "(in %)", "e.g., 5.5%", "");

    fields[48] = new InputTabFiled("heating price (in %)", new JTextField(), "(in %)", "e.g., 5.5%", "");

    fields[49] = new InputTabFiled("CAPEX", new JLabel(), "");
    fields[50] = new InputTabFiled("total investment", new JTextField(),
        false, "without reinvestment");
    fields[51] = new InputTabFiled("per kW", new JTextField(),
        false, "");
    fields[52] = new InputTabFiled("OPEX", new JLabel(), "");
    fields[53] = new InputTabFiled("total operational expenditure", new JTextField(), false,
        "");
    fields[54] = new InputTabFiled("corporate tax rate", new JTextField(), "(in %)", "e.g., 5.5%", "");

    fields[55] = new InputTabFiled("Finance", new JLabel(), "");
    fields[56] = new InputTabFiled("Σ equity", new JTextField(), false, "");
    fields[57] = new InputTabFiled("Σ construction loans", new JTextField(), false, "");
    fields[58] = new InputTabFiled("Σ operating loans (for reinvestment)", new JTextField(), false, "");
    fields[59] = new InputTabFiled("term of loans", new JTextField(), "");

    fields[60] = new InputTabFiled("grace period of loans", new JTextField(), "");

    fields[61] = new InputTabFiled("loan borrowing to the 01.07", new JComboBox<AcceptDeccideType>(
        AcceptDeccideType.values()), "");

    fields[62] = new InputTabFiled("interest rate for long-term liabilities (in %)", new JTextField(), "(in %)",
        "e.g., 5.5%", "");
    fields[63] = new InputTabFiled("fixed interest period", new JTextField(),
        "If intest 1 = interst 2 than you have to put \"1\" for fixed interst period."
            + "(to put \"0\" for fixed interest period is not allowed) ");

    fields[64] = new InputTabFiled("difference in interest rate after the fixed period (in %)", new JTextField(), "");
    fields[65] = new InputTabFiled("interest rate for current liabilities (in %)", new JTextField(), "(in %)",
        "e.g., 5.5%", "");
    fields[66] = new InputTabFiled("interest rate on bank deposits (in %)", new JTextField(), "(in %)", "e.g., 5.5%",
        "");
    fields[67] = new InputTabFiled(
        "distribution level (in %)", new JTextField(),
        "(in %)",
        "e.g., 5.5%",
        "If operating CF is not sufficient to pay current payments, you can "
            + "check the kind of sources of funds (equity, debt or oper. CF) in the sheet \"Finance\"."
            + " Otherwise the underfunding will be financed by current liabilities.");

    fields[68] = new InputTabFiled("withdrawals from liquid funds", new JComboBox<AcceptDeccideType>(
        AcceptDeccideType.values()),
        "= payout of available liquid funds, after "
            + "investments/reinvest-ments are paid");
    fields[69] = new InputTabFiled("Benchmarks", new JLabel(), "");
    fields[70] = new InputTabFiled(
        "expected cost of equity capital (in %)",
        new JTextField(),
        "(in %)",
        "e.g., 5.5%",
        "This target input rate is the equity investor's cost of capital. It is the rate of return that the project owner "
            + "will achive to attain in order to justify the project compared to alternative investments."
            + "This discount rate must  the expected return of the investment, and thus correspond to the required rate of return to shareholders, the so-called equity.");
    fields[71] = new InputTabFiled("Weighted Average Cost of Capital after tax (WACC)", new JTextField(),
        false, "");
    fields[72] = new InputTabFiled("Prject results (without any terminal value)", new JLabel(),
        "");
    fields[73] = new InputTabFiled("pre-tax IRR of FCF to Project", new JTextField(),
        false, "");
    fields[74] = new InputTabFiled("after-tax IRR of FCF to Project", new JTextField(),
        false, "");
    fields[75] = new InputTabFiled("pre-tax IRR of FCF to Equity", new JTextField(),
        false, "");
    fields[76] = new InputTabFiled("after-tax IRR of FCF to Equity",
        new JTextField(),
        false, "");
    fields[77] = new InputTabFiled("Net present value of Equity @", new JTextField(), false,
        "");
    // row counts entries and so always equals the current index into fields; it serves both as the
    // dispatch key below and as gridy.
    int row = 0;
    for (InputTabFiled inputTabFiled : fields) {
      int column = 0;
      // Only entries whose component is exactly JTextField and editable get a focus validator. The
      // class test comes first so that the && short-circuit keeps labels and combo boxes away from
      // the JTextComponent cast, and a subclass of JTextField would not match getClass().equals.
      if (inputTabFiled.getField().getClass().equals(JTextField.class) && ((JTextComponent) inputTabFiled.getField()).isEditable()) {
        if (inputTabFiled.getField().getClass().equals(JTextField.class) && (row == 15 || row == 16 || row == 29
            || row == 37 || row == 44 || row == 45 || row == 46 || row == 47 || row == 48 || row == 54 || row == 62
            || row == 64 || row == 65 || row == 66 || row == 67 || row == 70)) {
          // Percentage rows such as pump efficiency (15), availability (16) and the interest
          // rates: the value must parse, pass the percent check and must not be negative.
          getFocusListnerInPercentAndNotNull(row);
        } else if (inputTabFiled.getField().getClass().equals(JTextField.class) && row == 60) {
          // Row 60, grace period of loans, is the only row using the variant whose second test is
          // isPositivOrZerro.
          setFocusListnerNumberNullButNotNegativ(row);
        }

        else if (inputTabFiled.getField().getClass().equals(JTextField.class) && row == 6) {
          // Row 6, calculation period, is accepted above 30 years but gets an orange warning.
          setFocusListnerCalculationPeriod(row);
        } else if (inputTabFiled.getField().getClass().equals(JTextField.class) && row == 11) {
          // Row 11, inlet temperature, is clamped into its 120 to 170 range instead of being
          // rejected.
          setInletTemperaturListner(row);
        } else if (inputTabFiled.getField().getClass().equals(JTextField.class) && row == 31) {
          // Row 31 is checked only while heat utilization is not NO.
          setFocusListnerTemperatureAfterHeatingProcessInC(row);
        } else if (inputTabFiled.getField().getClass().equals(JTextField.class) && row == 38) {
          // Row 38 is compared against the start of project year in row 4.
          setFocusListnerDegreesionFeedInTarifSince(row);
        } else if (inputTabFiled.getField().getClass().equals(JTextField.class) && row == 5) {
          // Row 5 is compared against row 4 and reports the years of construction.
          setFocusListnerOperationStart(row);
        } else if (inputTabFiled.getField().getClass().equals(JTextField.class) && row != 2) {
          // Every remaining editable text field except the project name in row 2 must pass
          // isNummber and isPossitvBiggerZeroo; this includes start of project in row 4.
          setFocusListnerNumberNotNull(row);
        }
      } else if (row == 30 || row == 48) {
        // The heat-utilization combo in row 30 gets an item listener that locks or unlocks the
        // heating inputs; no other combo box gets a listener here.
        setFocusListnerHeatUtilzaionAfterPowerPlant(row);
      }
      // section header rows get extra space above them
      if (row == 3 || row == 8 || row == 20 || row == 30 || row == 35 || row == 44 || row == 49 || row == 52 || row == 55
          || row == 69 || row == 72) {
        // A heading row gets a 30-pixel top inset. The else branch must restore the 2-pixel inset,
        // because gbc is shared and would otherwise carry the wide gap into every row that
        // follows.
        gbc.insets = new Insets(30, 2, 2, 2);
      } else {
        gbc.insets = new Insets(2, 2, 2, 2);
      }
      // Each row fills five columns in order: name (ipadx 100), note (5), input component (100),
      // example (5) and message (100). The narrow columns hold short hints, and the message column
      // receives validator output and setContent notes.
      gbc.ipadx = 100;
      gbc.gridx = column;
      gbc.gridy = row;
      panelCenter.add(inputTabFiled.getName(), gbc);
      column++;
      gbc.ipadx = 5;
      gbc.gridx = column;
      gbc.gridy = row;
      panelCenter.add(inputTabFiled.getNote(), gbc);
      column++;
      gbc.ipadx = 100;
      gbc.gridx = column;
      gbc.gridy = row;
      panelCenter.add(inputTabFiled.getField(), gbc);
      column++;
      gbc.ipadx = 5;
      gbc.gridx = column;
      gbc.gridy = row;
      panelCenter.add(inputTabFiled.getExample(), gbc);
      column++;
      gbc.ipadx = 100;
      gbc.gridx = column;
      gbc.gridy = row;
      panelCenter.add(inputTabFiled.getMessage(), gbc);
      row++;
    }

    // The west panel holds only the Calculate button, so it stays beside the grid while the grid
    // scrolls.
    panelWest.add(calculate);

    // Scrollbars appear only when the grid is larger than the visible area.
    JScrollPane scrollTabs = new JScrollPane(panelCenter, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    add(scrollTabs, BorderLayout.CENTER);

    add(panelWest, BorderLayout.WEST);
    // The tab is made visible at the end of construction, once all 78 rows and the button have
    // been added.
    setVisible(true);
  }

  /**
   * Copies every value from the project controller into its entry. Plain inputs are read straight
   * from the controller. Values that come from a sub-controller (power plant, heating process,
   * profit and loss, capex, cash flow, finance, charts) are wrapped in try blocks, so one failing
   * computation shows "####" in its own field while the rest of the tab still updates.
   */
  private void setContent() {

    getProjectName().setText(getGgscProject().getProjectName());
    getProjectStart().setText(getGgscProject().getYearProjectStart().toString());
    getBeginingOfOperation().setText(getGgscProject().getYearBegingOfOperation().toString());
    getProjectCalcPeriod().setText(getGgscProject().getPeriodCalculation().toString());
    try {
      // The end year of the calculation is derived rather than entered; if its getter throws any
      // exception, the field shows "####".
      getProjectCalcUpTo().setText(getGgscProject().getProjectCalcUpTo().toString());
    } catch (Exception e) {
      getProjectCalcUpTo().setText("####");
    }

    // Combo boxes are set by selecting the stored enum value, so their existing listeners also see
    // the change, including the heat-utilization listener further down.
    getRessourceType().setSelectedItem(getGgscProject().getRessourceType());
    getFlowRateInLs().setText(getGgscProject().getFlowRateInLS().toString());
    getInletTempInC().setText(getGgscProject().getInletTemperatureInCelsius().toString());
    try {
      // The specific heat capacity comes from the power plant controller and is shown in its
      // read-only row 12.
      getSpecHeatCapOfWatter().setText(frm.nToS(getGgscProject().getPowerPlantCon().getSpecificHeatCapacityOfWaterInKJ()));
    } catch (Exception e) {
      getSpecHeatCapOfWatter().setText("####");
    }
    try {
      getGeothermalCapInKW().setText(frm.nToS(getGgscProject().getPowerPlantCon().getGeothermalCapacityInKW()));
    } catch (Exception e) {
      getGeothermalCapInKW().setText("####");
    }
    getDeliveryHeadInM().setText(frm.nToS(getGgscProject().getDeliveryHeadInM()));
    // Values shown through pToS, such as pump efficiency and availability, are the ones the
    // percentage validator checks when the user edits them.
    getEfficiencyOfDeliveryPump().setText(frm.pToS(getGgscProject().getEfficiencyOfDeliveryPumpInM()));
    getAvailability().setText(frm.pToS(getGgscProject().getAvailability()));
    getNumberOfProductionWells().setText(frm.nToS(getGgscProject().getNumberOfProductionWells()));
    getNumberOfInjectionWells().setText(frm.nToS(getGgscProject().getNumberOfInjectionWells()));
    getDrillingDepthInMMD().setText(frm.nToS(getGgscProject().getDrilling_Depth_In_m_MD()));

    getPowerPlantType().setSelectedItem(getGgscProject().getPowerPlantType());

    getTepmperaTurAfterPoewerPlantInC()
        .setText(frm.nToS(getGgscProject().getTemperatureAfterPowerPlantProcessInCelsius()));
    try {
      getEfficiencyOfPoewerPlant()
          .setText(frm.pToS(getGgscProject().getPowerPlantCon().efficiencyOfPowerPlant()));
    } catch (Exception e) {
      getEfficiencyOfPoewerPlant().setText("####");
    }
    try {
      getGrossPowerInKw().setText(frm.nToS(getGgscProject().getPowerPlantCon().getGrossPowerInKWel()));
    } catch (Exception e) {
      getGrossPowerInKw().setText("####");
    }
    try {
      getOperatingHours().setText(frm.nToS(getGgscProject().getPowerPlantCon().getOperatingHours()));
    } catch (Exception e) {
      getOperatingHours().setText("####");
    }

    getFeedInTariffOf().setSelectedItem(getGgscProject().getFeedInTraifOfType());
    try {
      getGrossElectricityProductionInMwH().setText(
          frm.nToS(getGgscProject().getPowerPlantCon().getGross_Electricity_Production_In_MWh()));
    } catch (Exception e) {
      getGrossElectricityProductionInMwH().setText("####");
    }
    try {
      getElectricitySuplyInMWH().setText(frm.nToS(getGgscProject().getPowerPlantCon().getElectricity_supply_in_MWh()));
    } catch (Exception e) {
      getElectricitySuplyInMWH().setText("####");
    }
    try {
      getElectricityPurchasesInMwh().setText(frm.nToS(getGgscProject().getPowerPlantCon().getElectricity_purchases_in_MWh()));
    } catch (Exception e) {
      getElectricityPurchasesInMwh().setText("####");
    }

    getElectricityConsumptionOfPowerPlantInPercent()
        .setText(frm.pToS(getGgscProject().getElectricityConsumptionOfPowerPlantInPercent()));
    getHeatUilizationAfterPowerPlant().setSelectedItem(getGgscProject().getHeatUtilizationAfterPowerPlant());
    getTemperatureAfterHeatingProcess().setText(frm.nToS(getGgscProject().getTempAftHeatingProcess()));

    try {
      getPotentialForHeatGenerationInKwh().setText(
          frm.nToS(getGgscProject().getHeatingProcessCon().getPotential_for_heat_generation_in_kWth()));
    } catch (Exception e) {
      getPotentialForHeatGenerationInKwh().setText("####");
    }
    try {
      // Utilization hours show the power plant's operating hours, read from the same getter used
      // for row 24 above.
      getUtilizationHours().setText(frm.nToS(getGgscProject().getPowerPlantCon().getOperatingHours()));
    } catch (Exception e) {
      getUtilizationHours().setText("####");
    }
    try {
      getPotentialForHeatSalesInMWh()
          .setText(frm.nToS(getGgscProject().getHeatingProcessCon().getPotential_for_heat_sales_in_MWh()));
    } catch (Exception e) {
      getPotentialForHeatSalesInMWh().setText("####");
    }
    getTotalGeothermalFeedInTarif().setText(frm.nToS(getGgscProject().getTotalGeothermalFeed_inTariffEurPerMWh()));
    getDegrissionOfFeedInTrarif().setText(frm.pToS(getGgscProject().getDegressionOfFeed_in_tariffIn_Percent()));
    // The degression start year and the tariff period are shown through toString rather than
    // through frm.
    getDegrissionOfFeenInTraifSince().setText(getGgscProject().getDegressionOfFeedInTariffSince().toString());
    getFeeInTariffPeriodInYears().setText(getGgscProject().getFeedInTariffPeriodInYears().toString());
    getElectricityPurchaseMarketPrice()
        .setText(frm.nToS(getGgscProject().getElectricityPurchaseMarketPricePerMWh()));
    getElectricityExchangePrice().setText(frm.nToS(getGgscProject().getElectricityExchangePricePErMWhAfterFeedIn()));
    try {
      // The end of the feed-in tariff is derived by the profit and loss controller, so it falls
      // back to "####" like the other computed values.
      getEndOfFeedInTaruf().setText(getGgscProject().getProfitAndLostStatementCon().getEnfOfFeedInTarif().toString());
    } catch (Exception e) {
      getEndOfFeedInTaruf().setText("####");
    }
    getHeatingPrice().setText(frm.nToS(getGgscProject().getHeatingPrice()));

    getElectricity().setText(frm.pToS(getGgscProject().getElectricity()));
    getInvestment().setText(frm.pToS(getGgscProject().getInvestment()));

    getOperating_expenses().setText(frm.pToS(getGgscProject().getOperatingExpenses()));
    getHeatingPrice_PriceDevelopment().setText(frm.pToS(getGgscProject().getHeatingPriceDevelopmentInPercent()));
    try {
      // Money totals use nToSMoney, unlike the plain quantities above, which use nToS.
      getTotalInvestment().setText(frm.nToSMoney(getGgscProject().getCapexCon().getTotalInvestment()));
    } catch (Exception e) {
      getTotalInvestment().setText("####");
    }
    try {
      // The per-kW figure is read from the controller's input-tab action listener, not from the
      // capex controller that supplies the total investment.
      getPer_KW().setText(frm.nToSMoney(getGgscProject().getInputTabActionListner().getPerKW()));
    } catch (Exception e) {
      getPer_KW().setText("####");
    }
    try {
      getTotalOperationalExpenditure().setText(
          frm.nToSMoney(getGgscProject().getProfitAndLostStatementCon().getSumOperationalExpenditure()));
    } catch (Exception e) {
      getTotalOperationalExpenditure().setText("####");
    }

    // Corporate tax rate, row 54, is one of the percentage rows and is shown through pToS.
    getCorparateTaxFree().setText(frm.pToS(getGgscProject().getCorporateTaxRate()));
    try {
      getSummEquity().setText(frm.nToSMoney(getGgscProject().getCashFlowCon().getSummePlusEquity()));
    } catch (Exception e) {
      getSummEquity().setText("####");
    }
    try {
      getSummConstructionLoan().setText(
          frm.nToSMoney(getGgscProject().getFinanceCon().getSumThereforeForConstructionPhase()));
    } catch (Exception e) {
      getSummConstructionLoan().setText("####");
    }
    try {
      getSummOperatiingLoans().setText(frm.nToSMoney(getGgscProject().getFinanceCon().getSumThereforeForOperatingPhase()));
    } catch (Exception e) {
      getSummOperatiingLoans().setText("####");
    }
    // Loan term, grace period and fixed interest period are shown through nToSMoney, the same
    // conversion used for the money totals.
    getTermOfLoans().setText(frm.nToSMoney(getGgscProject().getTermOfLoans()));
    getGracePeriodOfLoans().setText(frm.nToSMoney(getGgscProject().getGracePeriodOfLoan()));
    getLoanBorrowingToThe().setSelectedItem(getGgscProject().getLoanBorrowingTo0107());
    getInTerestRateFor_Long_termLiabilities()
        .setText(frm.pToS(getGgscProject().getInterestRateForLongTermLiabilities()));
    getFixed_interest_preiod().setText(frm.nToSMoney(getGgscProject().getFixedInterestPeriod()));
    getDifferenzInInterestRateAfterTheFixedPeriod().setText(frm.pToS(getGgscProject().getDifferenzInInterestPeriod()));
    getInterestRateForCurrentLiabilities().setText(
        frm.pToS(getGgscProject().getInterestRateForCurrentLiabilities()));
    getInterestRateOnBankDeposits().setText(frm.pToS(getGgscProject().getInterestRateOnBankDeposits()));
    getDistrbutionLevel().setText(frm.pToS(getGgscProject().getDistirbutionLeveL()));
    getWithDrawalsFromLiquidFunds().setSelectedItem(getGgscProject().getWithdrawalsFromLiquidFunds());
    getExpectedCostOFEquityCapital().setText(frm.pToS(getGgscProject().getExpectedCostOfEquityCapital()));
    try {
      // The WACC and the four IRR values come from the charts controller and are shown as
      // percentages in read-only rows 71 and 73 to 76.
      getWeightedAverageCostOfCapitalAfterTax().setText(
          frm.pToS(getGgscProject().getChartsCon().getWeightedAverageCostOfCapitalAfterTaxWACC()));
    } catch (Exception e) {
      getWeightedAverageCostOfCapitalAfterTax().setText("####");
    }
    try {
      getPreTaxIRROfFCFtoProject().setText(frm.pToS(getGgscProject().getChartsCon().getPretaxIRRofFCFtoProject()));
    } catch (Exception e) {
      getPreTaxIRROfFCFtoProject().setText("####");
    }
    try {
      getAfterTaxIRRofFCFtoProject().setText(frm.pToS(getGgscProject().getChartsCon().getAfterTaxIRRofFCFtoProject()));
    } catch (Exception e) {
      getAfterTaxIRRofFCFtoProject().setText("####");
    }
    try {
      getPreTaxIRRofFCFtoEquity().setText(frm.pToS(getGgscProject().getChartsCon().getPretaxIRROfFCFtoEquity()));
    } catch (Exception e) {
      getPreTaxIRRofFCFtoEquity().setText("####");
    }

    try {
      getAfterTaxIRRofFCFtoEquity().setText(frm.pToS(getGgscProject().getChartsCon().getAfterTaxIRRofFCFtoEquity()));
    } catch (Exception e) {
      getAfterTaxIRRofFCFtoEquity().setText("####");
    }
    try {
      // The message column of the NPV row gets the expected cost of equity appended, so the line
      // names the discount rate behind the value. Row 77's own text field receives the value in
      // the next block.
      fields[77].getMessage().setText(
          "Net present value of Equity @ " +
              frm.pToS(getGgscProject().getExpectedCostOfEquityCapital()));
    } catch (Exception e) {
      fields[77].getMessage().setText("####");
    }
    try {
      getNetPresentValueOfEquity().setText(
          frm.nToSMoney(getGgscProject().getChartsCon().getNetPresentValueOfEquity()));
    } catch (Exception e) {
      getNetPresentValueOfEquity().setText("####");
    }
  }

  // ------------------------------Observer-----------
  @Override
  public void update(Observable o, Object arg) {
    // The argument is cast to String. Only the tags "0" and "all" trigger a full refresh; any
    // other tag leaves this tab unchanged.
    String observerNots = (String) arg;
    if (observerNots.equals("0") || observerNots.equals("all")) {
      setContent();
    }
  }

  /**
   * The text fields among the entries, in their order.
   */
  public Vector<JTextField> getTexFileds() {
    // Uses instanceof, so unlike the exact-class tests in the constructor and in clearTextFields,
    // this also returns read-only result fields and the PRICES caption at index 35.
    Vector<JTextField> fileds = new Vector<JTextField>();
    for (InputTabFiled inputTabFiled : fields) {
      if (inputTabFiled.getField() instanceof JTextField) {
        fileds.addElement((JTextField) inputTabFiled.getField());
      }
    }
    return fileds;
  }

  /**
   * Every entry is checked and logged to standard output without stopping at the first failure, so
   * the console shows the state of all 78. Headings and combo boxes count as well, and in this
   * class only setAllFiledsOK sets their flags to true.
   */
  public boolean areFieldsOk() {
    boolean result = true;
    for (InputTabFiled filed : fields) {
      if (!filed.isFieldOk()) {
        result = false;
        System.out.println(filed.getName() + " : " + " field not calculated");
      } else {
        System.out.println((filed.getName() + " : " + " field :OK"));
      }
    }
    return result;
  }

  /**
   * Marks all 78 entries OK regardless of their text. A validator turns an entry false again the
   * next time that field loses focus with input it rejects.
   */
  public void setAllFiledsOK() {
    for (InputTabFiled inputTabFiled : fields) {
      inputTabFiled.setFieldOk(true);
    }
  }

  /**
   * Shows a modal error dialog centred on this tab; the call returns only after the user dismisses
   * it.
   */
  public void showErrorDialog() {
    String message = "Please set and check all fileds";
    JOptionPane.showMessageDialog(this, message, "Dialog",
        JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Resets the tab for new input. All OK flags go false first, so areFieldsOk reports failure
   * until each entry is revalidated or setAllFiledsOK runs.
   */
  public void clearTextFields() {

    for (InputTabFiled filed : fields) {
      filed.setFieldOk(false);
      // Only exact JTextField instances are cleared, but not the PRICES caption; combo boxes keep
      // their selection.
      if (filed.getField().getClass().equals(JTextField.class) && filed != fields[35]) {
        filed.getField().setForeground(Color.BLACK);
        ((JTextField) filed.getField()).setText("");

      }
    }
    // Clears the message column of every entry, including headings and read-only rows, which also
    // removes the years-of-construction note, the period warning and the NPV label text.
    for (InputTabFiled filed : fields) {
      filed.getMessage().setText("");
    }

    // Puts allFiledsOk back to its constructor state, with only index 4 true.
    Arrays.fill(allFiledsOk, false);
    allFiledsOk[4] = true;

    // Save and export are disabled until other code enables them again. After that, project name,
    // start of project, start of operations and calculation period are made editable once more.
    getGgscProject().getMainFrame().getMenuFIletemSave().setEnabled(false);
    getGgscProject().getMainFrame().getMenuFileExport().setEnabled(false);

    ((JTextField) fields[2].getField()).setEditable(true);
    ((JTextField) fields[4].getField()).setEditable(true);
    ((JTextField) fields[5].getField()).setEditable(true);
    ((JTextField) fields[6].getField()).setEditable(true);
    // Without heat utilization the locked heating fields keep their zero values.
    if (getHeatUilizationAfterPowerPlant().getSelectedItem().equals(AcceptDeccideType.NO)) {
      // This must follow the clearing loop, which has just emptied these locked fields. While heat
      // utilization is NO they get back the zeros the item listener would set, because the combo
      // keeps its selection and fires no event here.
      getTemperatureAfterHeatingProcess().setText("0");
      getHeatingPrice().setText("0");
      getHeatingPrice_PriceDevelopment().setText("0%");
    }

    // The controller is told the project is no longer calculated, matching the cleared result
    // fields.
    getGgscProject().setProjectCalculated(false);
  }

  // ###################################################################################
  // ----------------------------getters for fields-------------------
  // ###################################################################################

  public JPanel getPanel() {
    return panel;
  }

  public JTextField getProjectName() {
    // Each getter returns the component at a fixed index of fields, so the index has to match the
    // constructor's entry; here index 2 is "Project name".
    return (JTextField) fields[2].getField();
  }

  public JTextField getProjectStart() {
    return (JTextField) fields[4].getField();
  }

  public JTextField getBeginingOfOperation() {
    return (JTextField) fields[5].getField();
  }

  public JTextField getProjectCalcPeriod() {
    return (JTextField) fields[6].getField();
  }

  public JTextField getProjectCalcUpTo() {
    return (JTextField) fields[7].getField();
  }

  public JComboBox<RessourceType> getRessourceType() {
    // Combo getters use an unchecked generic cast, which is correct only because the constructor
    // built that index with a combo box of the matching enum.
    return (JComboBox<RessourceType>) fields[9].getField();
  }

  public JTextField getFlowRateInLs() {
    return (JTextField) fields[10].getField();
  }

  public JTextField getInletTempInC() {
    return (JTextField) fields[11].getField();
  }

  public JTextField getSpecHeatCapOfWatter() {
    return (JTextField) fields[12].getField();
  }

  public JTextField getGeothermalCapInKW() {
    return (JTextField) fields[13].getField();
  }

  public JTextField getDeliveryHeadInM() {
    return (JTextField) fields[14].getField();
  }

  public JTextField getEfficiencyOfDeliveryPump() {
    return (JTextField) fields[15].getField();
  }

  public JTextField getAvailability() {
    return (JTextField) fields[16].getField();
  }

  public JTextField getNumberOfProductionWells() {
    return (JTextField) fields[17].getField();
  }

  public JTextField getNumberOfInjectionWells() {
    return (JTextField) fields[18].getField();
  }

  public JTextField getDrillingDepthInMMD() {
    return (JTextField) fields[19].getField();
  }

  public JComboBox<PowerPlantType> getPowerPlantType() {
    return (JComboBox<PowerPlantType>) fields[20].getField();
  }

  public JTextField getTepmperaTurAfterPoewerPlantInC() {
    return (JTextField) fields[21].getField();
  }

  public JTextField getEfficiencyOfPoewerPlant() {
    return (JTextField) fields[22].getField();
  }

  public JTextField getGrossPowerInKw() {
    return (JTextField) fields[23].getField();
  }

  public JTextField getOperatingHours() {
    return (JTextField) fields[24].getField();
  }

  public JComboBox<FeedInTraifOfType> getFeedInTariffOf() {
    return (JComboBox<FeedInTraifOfType>) fields[25].getField();
  }

  public JTextField getGrossElectricityProductionInMwH() {
    return (JTextField) fields[26].getField();
  }

  public JTextField getElectricitySuplyInMWH() {
    return (JTextField) fields[27].getField();
  }

  public JTextField getElectricityPurchasesInMwh() {
    return (JTextField) fields[28].getField();
  }

  public JTextField getElectricityConsumptionOfPowerPlantInPercent() {
    return (JTextField) fields[29].getField();
  }

  public JComboBox<AcceptDeccideType> getHeatUilizationAfterPowerPlant() {
    return (JComboBox<AcceptDeccideType>) fields[30].getField();
  }

  public JTextField getTemperatureAfterHeatingProcess() {
    return (JTextField) fields[31].getField();
  }

  public JTextField getPotentialForHeatGenerationInKwh() {
    return (JTextField) fields[32].getField();
  }

  public JTextField getUtilizationHours() {
    return (JTextField) fields[33].getField();
  }

  public JTextField getPotentialForHeatSalesInMWh() {
    return (JTextField) fields[34].getField();
  }

  public JTextField getTotalGeothermalFeedInTarif() {
    // Index 36 follows the PRICES caption at 35, which has no getter of its own.
    return (JTextField) fields[36].getField();
  }

  public JTextField getDegrissionOfFeedInTrarif() {
    return (JTextField) fields[37].getField();
  }

  public JTextField getDegrissionOfFeenInTraifSince() {
    return (JTextField) fields[38].getField();
  }

  public JTextField getFeeInTariffPeriodInYears() {
    return (JTextField) fields[39].getField();
  }

  public JTextField getElectricityPurchaseMarketPrice() {
    return (JTextField) fields[40].getField();
  }

  public JTextField getElectricityExchangePrice() {
    return (JTextField) fields[41].getField();
  }

  public JTextField getEndOfFeedInTaruf() {
    return (JTextField) fields[42].getField();
  }

  public JTextField getHeatingPrice() {
    return (JTextField) fields[43].getField();
  }

  public JTextField getElectricity() {
    // Index 45 follows the PRICE DEVELOPMENT heading at 44; rows 45 to 48 hold the annual
    // percentage rates.
    return (JTextField) fields[45].getField();
  }

  public JTextField getInvestment() {
    return (JTextField) fields[46].getField();
  }

  public JTextField getOperating_expenses() {
    return (JTextField) fields[47].getField();
  }

  public JTextField getHeatingPrice_PriceDevelopment() {
    // Row 48 is one of the three fields the heat-utilization listener fills with "0%" and locks.
    return (JTextField) fields[48].getField();
  }

  public JTextField getTotalInvestment() {
    return (JTextField) fields[50].getField();
  }

  public JTextField getPer_KW() {
    return (JTextField) fields[51].getField();
  }

  public JTextField getTotalOperationalExpenditure() {
    return (JTextField) fields[53].getField();
  }

  public JTextField getCorparateTaxFree() {
    return (JTextField) fields[54].getField();
  }

  public JTextField getSummEquity() {
    return (JTextField) fields[56].getField();
  }

  public JTextField getSummConstructionLoan() {
    return (JTextField) fields[57].getField();
  }

  public JTextField getSummOperatiingLoans() {
    return (JTextField) fields[58].getField();
  }

  public JTextField getTermOfLoans() {
    return (JTextField) fields[59].getField();
  }

  public JTextField getGracePeriodOfLoans() {
    return (JTextField) fields[60].getField();
  }

  @SuppressWarnings("unchecked")
  public JComboBox<AcceptDeccideType> getLoanBorrowingToThe() {
    return (JComboBox<AcceptDeccideType>) fields[61].getField();
  }

  public JTextField getInTerestRateFor_Long_termLiabilities() {
    return (JTextField) fields[62].getField();
  }

  public JTextField getFixed_interest_preiod() {
    return (JTextField) fields[63].getField();
  }

  public JTextField getDifferenzInInterestRateAfterTheFixedPeriod() {
    return (JTextField) fields[64].getField();
  }

  public JTextField getInterestRateForCurrentLiabilities() {
    return (JTextField) fields[65].getField();
  }

  public JTextField getInterestRateOnBankDeposits() {
    return (JTextField) fields[66].getField();
  }

  public JTextField getDistrbutionLevel() {
    return (JTextField) fields[67].getField();
  }

  @SuppressWarnings("unchecked")
  public JComboBox<AcceptDeccideType> getWithDrawalsFromLiquidFunds() {
    return (JComboBox<AcceptDeccideType>) fields[68].getField();
  }

  public JTextField getExpectedCostOFEquityCapital() {
    return (JTextField) fields[70].getField();
  }

  public JTextField getWeightedAverageCostOfCapitalAfterTax() {
    return (JTextField) fields[71].getField();
  }

  public JTextField getPreTaxIRROfFCFtoProject() {
    return (JTextField) fields[73].getField();
  }

  public JTextField getAfterTaxIRRofFCFtoProject() {
    return (JTextField) fields[74].getField();
  }

  public JTextField getPreTaxIRRofFCFtoEquity() {
    return (JTextField) fields[75].getField();
  }

  public JTextField getAfterTaxIRRofFCFtoEquity() {
    return (JTextField) fields[76].getField();
  }

  public JTextField getNetPresentValueOfEquity() {
    // Row 77, whose message column setContent also writes with the discount rate.
    return (JTextField) fields[77].getField();
  }

  public JButton getCalculate() {
    // Exposes the button so the code that handles the "calculate" command can register on it.
    return calculate;
  }

  // --------------------------------------------------------------------------------------------------------
  // -----------------------Listenr----------------------------------------------------------------------
  // --------------------------------------------------------------------------------------------------------

  private void getFocusListnerInPercentAndNotNull(int index) {
    // Validator for percentage rows. The checks run in order and stop at the first failure: not a
    // number, not a percent (both reported as "must be in percent"), then negative. On failure the
    // text turns red, the message column explains why, and the entry's OK flag goes false; on
    // success all three are reset.
    final int i = index;
    final JTextField textField = (JTextField) fields[i].getField();
    // Only focusLost does any work, so entering a field leaves an earlier error message and red
    // text in place until the user leaves the field again.
    fields[index].getField().addFocusListener(new FocusListener() {

      @Override
      public void focusGained(FocusEvent event) {
      }

      @Override
      public void focusLost(FocusEvent event) {
        if (!getGgscProject().getPars().isNummber(textField.getText())) {
          fields[i].getMessage().setText(fields[i].getName().getText() + " must be in percent");
          fields[i].getField().setForeground(Color.RED);
          fields[i].setFieldOk(false);
        } else if (!getGgscProject().getPars().isPErcent(textField.getText())) {
          fields[i].getMessage().setText(fields[i].getName().getText() + " must be in percent");
          fields[i].getField().setForeground(Color.RED);
          fields[i].setFieldOk(false);
        } else if (!getGgscProject().getPars().isPositivOrZerro(textField.getText())) {
          fields[i].getMessage().setText(fields[i].getName().getText() + " can't be negative");
          fields[i].getField().setForeground(Color.RED);
          fields[i].setFieldOk(false);
        } else {
          fields[i].getMessage().setText("");
          fields[i].getField().setForeground(Color.BLACK);
          fields[i].setFieldOk(true);
        }

      }
    });
  }

  /**
   * Validator for plain numeric inputs, used by most editable rows, including start of project. It
   * applies isNummber, then isPossitvBiggerZeroo, and reports, colours and flags the result the
   * same way as the percentage validator.
   */
  private void setFocusListnerNumberNotNull(int index) {
    // The index and text field are copied into finals so that the anonymous listener can capture
    // them.
    final int i = index;
    final JTextField textField = (JTextField) fields[i].getField();
    fields[index].getField().addFocusListener(new FocusListener() {

      @Override
      public void focusGained(FocusEvent event) {
      }

      @Override
      public void focusLost(FocusEvent event) {
        if (!getGgscProject().getPars().isNummber(textField.getText())) {
          fields[i].getMessage().setText(fields[i].getName().getText() + " must be a number");
          textField.setForeground(Color.RED);
          fields[i].setFieldOk(false);
        } else if (!getGgscProject().getPars().isPossitvBiggerZeroo(textField.getText())) {
          textField.setForeground(Color.RED);
          fields[i].getMessage().setText(fields[i].getName().getText() + " can't be negative");
          fields[i].setFieldOk(false);
        } else {
          fields[i].getMessage().setText("");
          textField.setForeground(Color.BLACK);
          fields[i].setFieldOk(true);
        }

      }
    });
  }

  /**
   * Same shape as setFocusListnerNumberNotNull, but the second test is isPositivOrZerro; only row
   * 60, the grace period, uses it.
   */
  private void setFocusListnerNumberNullButNotNegativ(int index) {
    final int i = index;
    final JTextField textField = (JTextField) fields[i].getField();
    fields[index].getField().addFocusListener(new FocusListener() {

      @Override
      public void focusGained(FocusEvent event) {
      }

      @Override
      public void focusLost(FocusEvent event) {
        if (!getGgscProject().getPars().isNummber(textField.getText())) {
          fields[i].getMessage().setText(fields[i].getName().getText() + " must be a number");
          textField.setForeground(Color.RED);
          fields[i].setFieldOk(false);
        } else if (!getGgscProject().getPars().isPositivOrZerro(textField.getText())) {
          textField.setForeground(Color.RED);
          fields[i].getMessage().setText(fields[i].getName().getText() + " can't be negative");
          fields[i].setFieldOk(false);
        } else {
          fields[i].getMessage().setText("");
          textField.setForeground(Color.BLACK);
          fields[i].setFieldOk(true);
        }

      }
    });
  }

  /**
   * Validator for start of operations (row 5), compared against start of project (row 4). A year
   * three after project start gives the message "= 3 years of construction" and OK; the same year
   * as project start or an earlier one fails the <= test and is rejected.
   */
  private void setFocusListnerOperationStart(int index) {
    final int i = index;
    final JTextField textField = (JTextField) fields[i].getField();
    fields[index].getField().addFocusListener(new FocusListener() {

      @Override
      public void focusGained(FocusEvent event) {
      }

      @Override
      public void focusLost(FocusEvent event) {
        if (!getGgscProject().getPars().isNummber(textField.getText())) {
          fields[i].getMessage().setText(fields[i].getName().getText() + " must be a number");
          textField.setForeground(Color.RED);
          fields[i].setFieldOk(false);
        } else {
          int startProject = 0;
          int startOperating = 0;
          // A ParseException is swallowed here, leaving the defaults of 0 for any year that did
          // not parse.
          try {
            startProject = getGgscProject().getPars().ston(getProjectStart().getText()).intValue();
            startOperating = getGgscProject().getPars().ston(getBeginingOfOperation().getText()).intValue();
          } catch (ParseException e) {
          }

          // getBeginingOfOperation returns the same component as textField, because this listener
          // is attached only to row 5.
          if (!getGgscProject().getPars().isPossitvBiggerZeroo(getBeginingOfOperation().getText())) {
            getBeginingOfOperation().setForeground(Color.RED);
            fields[i].getMessage().setText(fields[i].getName().getText() + " can't be negative or 0");
            fields[i].setFieldOk(false);
          } else if (startOperating <= startProject) {
            // The comparison runs only when this field loses focus; changing start of project
            // later does not re-run it.
            getBeginingOfOperation().setForeground(Color.RED);
            fields[i].getMessage().setText(
                fields[i].getName().getText() + " can not be less than start of project");
            fields[i].setFieldOk(false);
          }

          else {
            // The difference is shown in the message column as the construction period, in the
            // unit of the entered years.
            int result = startOperating - startProject;
            getBeginingOfOperation().setForeground(Color.BLACK);
            fields[i].getMessage().setText("= " + result + " years of construction");
            fields[i].setFieldOk(true);
          }
        }
      }
    });
  }

  /**
   * Validator for inlet temperature (row 11). After the number and non-negative checks, the value
   * is clamped into 120 to 170 by rewriting the text: 95 becomes "120", 200 becomes "170" and 150
   * stays. The entry is then marked OK, so out-of-range input is corrected rather than rejected.
   */
  private void setInletTemperaturListner(int index) {
    final int i = index;
    final JTextField textField = (JTextField) fields[i].getField();
    fields[index].getField().addFocusListener(new FocusListener() {

      @Override
      public void focusGained(FocusEvent event) {
      }

      @Override
      public void focusLost(FocusEvent event) {
        if (!getGgscProject().getPars().isNummber(textField.getText())) {
          fields[i].getMessage().setText(fields[i].getName().getText() + " must be a number");
          textField.setForeground(Color.RED);
          fields[i].setFieldOk(false);
        } else if (!getGgscProject().getPars().isPositivOrZerro(textField.getText())) {
          textField.setForeground(Color.RED);
          fields[i].getMessage().setText(fields[i].getName().getText() + " can't be negative");
          fields[i].setFieldOk(false);
        } else {
          double value;
          try {
            // If ston throws even though isNummber passed, the trace is printed and the value 0
            // falls below 120, so the text becomes "120".
            value = getGgscProject().getPars().ston(textField.getText()).doubleValue();
          } catch (ParseException e) {
            e.printStackTrace();
            value = 0;
          }
          if (value > 170) {
            textField.setText("170");
          } else if (value < 120) {
            textField.setText("120");
          }

          fields[i].getMessage().setText("");
          textField.setForeground(Color.BLACK);
          fields[i].setFieldOk(true);
        }

      }
    });
  }

  /**
   * Validator for the calculation period (row 6). A valid period above 30 years is accepted but
   * shown in orange with a note that the calculation will take longer: 35 gives the orange warning
   * with OK true, while 30 stays black.
   */
  private void setFocusListnerCalculationPeriod(int index) {
    final int i = index;
    final JTextField textField = (JTextField) fields[i].getField();
    fields[index].getField().addFocusListener(new FocusListener() {

      @Override
      public void focusGained(FocusEvent event) {
      }

      @Override
      public void focusLost(FocusEvent event) {
        if (!getGgscProject().getPars().isNummber(textField.getText())) {
          fields[i].getMessage().setText(fields[i].getName().getText() + " must be a number");
          textField.setForeground(Color.RED);
          fields[i].setFieldOk(false);
        } else if (!getGgscProject().getPars().isPositivOrZerro(textField.getText())) {
          textField.setForeground(Color.RED);
          fields[i].getMessage().setText(fields[i].getName().getText() + " can't be negative");
          fields[i].setFieldOk(false);
        } else {
          double value;
          try {
            value = getGgscProject().getPars().ston(textField.getText()).doubleValue();
          } catch (ParseException e) {
            e.printStackTrace();
            value = 0;
          }
          if (value > 30) {
            fields[i].getMessage().setText(
                "Attention: Please take care that the project period above 30 years needs a longer time of calculation");
            textField.setForeground(Color.orange);
            fields[i].setFieldOk(true);
          }

          else {
            fields[i].getMessage().setText("");
            textField.setForeground(Color.BLACK);
            fields[i].setFieldOk(true);
          }
        }

      }
    });
  }

  /**
   * Validator for the year in which feed-in-tariff degression starts (row 38); that year may not
   * come before start of project. Equal years pass because the test is strictly less than.
   */
  private void setFocusListnerDegreesionFeedInTarifSince(int index) {
    final int i = index;
    final JTextField textField = (JTextField) fields[i].getField();
    fields[index].getField().addFocusListener(new FocusListener() {

      @Override
      public void focusGained(FocusEvent event) {
      }

      @Override
      public void focusLost(FocusEvent event) {
        if (!getGgscProject().getPars().isNummber(textField.getText())) {
          fields[i].getMessage().setText(fields[i].getName().getText() + " must be a number");
          textField.setForeground(Color.RED);
          fields[i].setFieldOk(false);
        } else {
          int startProject = 0;
          int degrissionSince = 0;
          // Both parses and all checks sit inside one try, so a ParseException skips every update
          // and leaves the previous message, colour and OK flag in place.
          try {
            startProject = getGgscProject().getPars().ston(getProjectStart().getText()).intValue();
            degrissionSince = getGgscProject().getPars().ston(getDegrissionOfFeenInTraifSince().getText()).intValue();
            if (!getGgscProject().getPars().isPossitvBiggerZeroo(getDegrissionOfFeenInTraifSince().getText())) {
              getDegrissionOfFeenInTraifSince().setForeground(Color.RED);
              fields[i].setFieldOk(false);
              fields[i].getMessage().setText(fields[i].getName().getText() + " since can't be negative");
            } else if (degrissionSince < startProject) {
              // Like the operations-start check, this reads start of project only when this field
              // loses focus.
              getDegrissionOfFeenInTraifSince().setForeground(Color.RED);
              fields[i].getMessage().setText(
                  fields[i].getName().getText() + " can't be less than start of project");
              fields[i].setFieldOk(false);

            } else {
              fields[i].getMessage().setText("");
              getDegrissionOfFeenInTraifSince().setForeground(Color.BLACK);
              fields[i].setFieldOk(true);
            }
          } catch (ParseException e) {
          }

        }

      }
    });
  }

  /**
   * Validator for temperature after heating (row 31). While heat utilization is NO, the field is
   * accepted whatever it holds, because the item listener has locked it at "0"; otherwise it must
   * pass isNummber and isPossitvBiggerZeroo.
   */
  private void setFocusListnerTemperatureAfterHeatingProcessInC(int index) {
    final int i = index;
    final JTextField textField = (JTextField) fields[i].getField();
    fields[index].getField().addFocusListener(new FocusListener() {

      @Override
      public void focusGained(FocusEvent event) {
      }

      @Override
      public void focusLost(FocusEvent event) {
        if (getHeatUilizationAfterPowerPlant().getSelectedItem().equals(AcceptDeccideType.NO)) {
          fields[i].getMessage().setText("");
          textField.setForeground(Color.BLACK);
          fields[i].setFieldOk(true);
        } else if (!getGgscProject().getPars().isNummber(textField.getText())) {
          fields[i].getMessage().setText(fields[i].getName().getText() + " must be a number");
          textField.setForeground(Color.RED);
          fields[i].setFieldOk(false);
        } else if (!getGgscProject().getPars().isPossitvBiggerZeroo(textField.getText())) {
          textField.setForeground(Color.RED);
          fields[i].getMessage().setText(fields[i].getName().getText() + " can't be negative");
          fields[i].setFieldOk(false);
        } else {
          fields[i].getMessage().setText("");
          textField.setForeground(Color.BLACK);
          fields[i].setFieldOk(true);
        }

      }
    });
  }

  /**
   * Item listener for heat utilization (row 30) that ties three heating inputs to the combo:
   * temperature after heating (31), heating price (43) and heating price development (48). NO
   * fills them with "0", "0" and "0%" and locks them; any other choice empties and unlocks them.
   * OK flags are not changed here.
   */
  private void setFocusListnerHeatUtilzaionAfterPowerPlant(int index) {
    ((JComboBox<?>) fields[index].getField()).addItemListener(new ItemListener() {
      @Override
      public void itemStateChanged(ItemEvent event) {
        // JComboBox fires itemStateChanged for both the deselected and the selected item. Each
        // call reads the current selection, so both calls end in the same state.
        if (getHeatUilizationAfterPowerPlant().getSelectedItem().equals(AcceptDeccideType.NO)) {
          getTemperatureAfterHeatingProcess().setText("0");
          getTemperatureAfterHeatingProcess().setForeground(Color.BLACK);
          getTemperatureAfterHeatingProcess().setEditable(false);
          getHeatingPrice().setText("0");
          getHeatingPrice().setForeground(Color.BLACK);
          getHeatingPrice().setEditable(false);
          getHeatingPrice_PriceDevelopment().setText("0%");
          getHeatingPrice_PriceDevelopment().setForeground(Color.BLACK);
          getHeatingPrice_PriceDevelopment().setEditable(false);
        } else {
          // Switching away from NO discards whatever the three fields held, so the user has to
          // enter them again, and the validators of rows 31 and 48 check them on the next focus
          // loss.
          getTemperatureAfterHeatingProcess().setText("");
          getTemperatureAfterHeatingProcess().setEditable(true);
          getTemperatureAfterHeatingProcess().setForeground(Color.BLACK);
          getHeatingPrice().setText("");
          getHeatingPrice().setEditable(true);
          getHeatingPrice().setForeground(Color.BLACK);
          getHeatingPrice_PriceDevelopment().setText("");
          getHeatingPrice_PriceDevelopment().setEditable(true);
          getHeatingPrice_PriceDevelopment().setForeground(Color.BLACK);
        }
      }
    });
  }

  @Override
  public int getMyWidth() {
    return 0;
  }

  @Override
  public int getMyHigh() {
    return 0;
  }

}
