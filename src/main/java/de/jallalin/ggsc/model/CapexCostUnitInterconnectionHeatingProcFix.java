/*
 * Interconnection cost element whose unit follows the project's choice on heat use after the power
 * plant. The unit given to the constructor reaches the parent, but getUnit never returns it.
 * Instead, getUnit yields the stored heating utilization cost when the project's choice is YES,
 * and zero otherwise.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.AcceptDeccideType;
import de.jallalin.ggsc.data.FundingType;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapexCostUnitInterconnectionHeatingProcFix extends CapexCostUnitInterconnectionHeatingProc implements Serializable{

	private static final long serialVersionUID = 7857533405486658307L;
	private BigDecimal costInCaseOfHeatingUtilization;
	private GgscProject ggscProject;
	public CapexCostUnitInterconnectionHeatingProcFix(Year costToyear,
			String costName, BigDecimal unit, 
			BigDecimal serviceLife, FundingType fundingType, BigDecimal costInCaseOfHeatingUtilization, GgscProject ggscProject, String category)  {
		super(costToyear, costName, unit, serviceLife, fundingType,
				category);
		this.costInCaseOfHeatingUtilization=costInCaseOfHeatingUtilization;
		this.ggscProject=ggscProject;
	}
	public BigDecimal getCostInCaseOfHeatingUtilization() {
		return costInCaseOfHeatingUtilization;
	}
	public void setCostInCaseOfHeatingUtilization(
			BigDecimal costInCaseOfHeatingUtilization) {
		this.costInCaseOfHeatingUtilization = costInCaseOfHeatingUtilization;
	}
	@Override
	public BigDecimal getUnit() {
		// The project's choice must not be null, since equals is called on it; a choice of NO
		// returns zero.
		if(ggscProject.getHeatUtilizationAfterPowerPlant().equals(AcceptDeccideType.YES)){
		return getCostInCaseOfHeatingUtilization();
		}else{
			return new BigDecimal(0);
		}
	}

	
}
