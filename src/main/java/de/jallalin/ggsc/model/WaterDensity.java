/*
 * Gives the density of water for a temperature, using a fixed table of twenty values at 10, 20, …,
 * 200 and linear interpolation between table points for other temperatures. getDensity finds the
 * neighbouring multiples of ten and combines two getDensityLocal lookups. getLoss turns a density
 * into the fraction it falls short of 1000.
 */
package de.jallalin.ggsc.model;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;

public class WaterDensity implements Serializable{

	/**
	 * die Wasserdichte bei entsprechender Wasserstemperatur
	 */

	private static final long serialVersionUID = -3894091596082304766L;

	/**
	 * Index i holds the density at temperature 10·(i+1); getDensityLocal relies on this order.
	 */
	private static final Double[] density = { 999.7, 998.3, 995.7, 992.3,
			988.0, 983.2, 977.7, 971.6, 965.2, 958.1, 950.7, 942.9, 934.6,
			925.8, 916.8, 907.3, 897.3, 886.9, 876.0, 864.7 };

	/**
	 * Private so the class is used only through its static methods.
	 */
	private WaterDensity() {
		super();
	}

	/**
	 * 
	 * 
	 * @param temperature
	 *            es kann die Wasserdichte aus einer vordefinierten Liste vom
	 *            Temperatur 10 bis 200 geliefert werden.
	 * @return Double reprenatiert die Wasserdichte bei dies enstrechenden
	 *         Parameter( den Wasserstemperatur).
	 */
	public static Double getDensityLocal(Integer temperature) {
		Double result;
		// Beispiel Zugriff auf das Array density[1] = 998.3
		switch (temperature) {
		case 10:
			result = density[0];
			break;
		case 20:
			result = density[1];
			break;
		case 30:
			result = density[2];
			break;
		case 40:
			result = density[3];
			break;
		case 50:
			result = density[4];
			break;
		case 60:
			result = density[5];
			break;
		case 70:
			result = density[6];
			break;
		case 80:
			result = density[7];
			break;
		case 90:
			result = density[8];
			break;
		case 100:
			result = density[9];
			break;
		case 110:
			result = density[10];
			break;
		case 120:
			result = density[11];
			break;
		case 130:
			result = density[12];
			break;
		case 140:
			result = density[13];
			break;
		case 150:
			result = density[14];
			break;
		case 160:
			result = density[15];
			break;
		case 170:
			result = density[16];
			break;
		case 180:
			result = density[17];
			break;
		case 190:
			result = density[18];
			break;
		case 200:
			result = density[19];
			break;

		// Any temperature that is not an exact multiple of ten from 10 to 200 yields 0.0.
		default:
			result = 0.0;
			break;
		}
		return result;
	}

	public static Double getLoss(Double density) {
		// Example: a density of 958.1 gives (1000 − 958.1) / 1000 = 0.0419.
		return (1000.0 - density) / 1000.0;
	}

	public static Number getDensity(Number temperature) {
		Number lowerTemperature = 0;
		Number upperTemperature = 0;

		NumberFormat roundDown = NumberFormat.getNumberInstance();
		roundDown.setMaximumFractionDigits(0);
		roundDown.setRoundingMode(RoundingMode.DOWN);
		NumberFormat roundUp = NumberFormat.getNumberInstance();
		roundUp.setMaximumFractionDigits(0);
		roundUp.setRoundingMode(RoundingMode.UP);
		try {
			// Formatting temperature/10 with no fraction digits and DOWN or UP rounding, then
			// parsing it back, gives the neighbouring whole tens. Both the format and the parse
			// use the default locale, so the round trip stays consistent.
			lowerTemperature = NumberFormat.getInstance().parse(
					roundDown.format(temperature.doubleValue() / 10));
			lowerTemperature = lowerTemperature.intValue() * 10;

			upperTemperature = NumberFormat.getInstance().parse(
					roundUp.format(temperature.doubleValue() / 10));
			upperTemperature = upperTemperature.intValue() * 10;

		} catch (ParseException e) {
			e.printStackTrace();
		}
		// linear interpolation between the neighbouring table temperatures
		if (lowerTemperature.equals(upperTemperature) && lowerTemperature.intValue() != 0) {
			return getDensityLocal(lowerTemperature.intValue());
		} else {
			return getDensityLocal(lowerTemperature.intValue())
					+ ((getDensityLocal(upperTemperature.intValue()) - getDensityLocal(lowerTemperature.intValue())) 
							* (temperature.doubleValue() - lowerTemperature.intValue()))
							/ (upperTemperature.intValue() - lowerTemperature.intValue());
		}
	}

	public static Number getOutputDepnsity(Number temperature) {
		// the density interpolated between the neighbouring table temperatures
		return getDensity(temperature);
	}
}
