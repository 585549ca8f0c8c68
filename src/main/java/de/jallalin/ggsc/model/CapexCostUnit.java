package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.FundingType;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Base class for one capital cost item: the year it falls in, a unit amount, its service life and
 * how it is funded.
 */
public abstract class CapexCostUnit implements Serializable {

	private static final long serialVersionUID = 1143095817164941239L;
	/***
	 * Jahr, an welchem constname anfaellt.
	 */
	private Year costToyear;
	/***
	 * Name des Postens
	 */
	private String costName;
	/***
	 * Einheit des Postens, um Preis zu veranschlagen
	 */
	private BigDecimal unit;
	/***
	 * Servicelife vom Element
	 */
	private BigDecimal serviceLife;
	/***
	 * Auswahl, mit welchen Fianzmitteln das Element finanziert wird
	 */
	private FundingType fundingType;

	/***
	 * In welcher Categoerie posten verbucht wird. (z.B. Hyderraulics oder
	 * Metalworks)
	 */
	private String category = "";

	public CapexCostUnit(Year costToyear, String costName, BigDecimal unit,
			BigDecimal serviceLife, FundingType fundingType, String category) {
		super();
		this.costToyear = costToyear;
		this.costName = costName;
		this.unit = unit;
		this.serviceLife = serviceLife;
		this.fundingType = fundingType;
		this.category = category;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public Year getCostToyear() {
		return costToyear;
	}

	public void setCostToyear(Year costToyear) {
		this.costToyear = costToyear;
	}

	public String getCostName() {
		return costName;
	}

	public void setCostName(String costName) {
		this.costName = costName;
	}

	public BigDecimal getUnit() {
		return unit;
	}

	public void setUnit(BigDecimal unit) {
		this.unit = unit;
	}

	public BigDecimal getServiceLife() {
		return serviceLife;
	}

	public void setServiceLife(BigDecimal serviceLife) {
		this.serviceLife = serviceLife;
	}

	public FundingType getFundingType() {
		return fundingType;
	}

	public void setFundingType(FundingType fundingType) {
		System.out.println("Funding Type setet to cost" + getCostName()
				+ fundingType);
		this.fundingType = fundingType;
	}

	/***
	 * Jahr wann ein Assett dann depreciated ist
	 */
	public Integer getDepricatedYear(Number year) {
		// The depreciation year is the start year plus the service life cut to an integer, so 2020
		// with a life of 20.7 gives 2040.
		return (year.intValue() + getServiceLife().intValue());
	}

}
