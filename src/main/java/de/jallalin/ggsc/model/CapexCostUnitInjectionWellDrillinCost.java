/*
 * Computes injection well drilling cost as the cost per 1000 m measured depth times the project's
 * drilling depth and number of injection wells, divided by 1000. getUnit recomputes this from
 * current project values on every call, rounded half-up to two decimals, instead of reading the
 * value that setUnit() stores in the parent.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.FundingType;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapexCostUnitInjectionWellDrillinCost extends CapexCostUnitWellfieldDrillingFix implements Serializable{
	private static final long serialVersionUID = 8978927762456450636L;
	private BigDecimal costPer1000mMd;
	private GgscProject ggscProject;
	public CapexCostUnitInjectionWellDrillinCost(Year costToyear,
			String costName, BigDecimal costPer1000mMd, BigDecimal serviceLife,
			FundingType fundingType, GgscProject ggscProject, String category) {
		super(costToyear, costName, new BigDecimal(0), serviceLife, fundingType,
				category);

		// Assigned before the cost setter, because that setter calls setUnit(), which reads the
		// project's depth and well count.
		this.ggscProject = ggscProject;
		setcostPer1000mMd(costPer1000mMd);
		
		
	}
	public void setUnit(BigDecimal unit) {
		super.setUnit(unit);
	}
	public void setUnit(){
		Number unit=((this.getcostPer1000mMd().intValue()/1000)*ggscProject.getDrilling_Depth_In_m_MD().intValue()*ggscProject.getNumberOfInjectionWells().intValue());
		super.setUnit(new BigDecimal(unit.toString()));
	}
	public BigDecimal getcostPer1000mMd() {
		return costPer1000mMd;
	}
	public void setcostPer1000mMd(BigDecimal costPer1000mMd) {
		this.costPer1000mMd = costPer1000mMd;
		setUnit();
	}
	public GgscProject getGgscProject() {
		return ggscProject;
	}

	
	public BigDecimal getUnit() {
		
		// For example, 2,500,000 per 1000 m with 4000 m and 2 wells gives 20,000,000.00.
		return this.getcostPer1000mMd().multiply(ggscProject.getDrilling_Depth_In_m_MD()).multiply(ggscProject.getNumberOfInjectionWells()).divide(new BigDecimal(1000),2,BigDecimal.ROUND_HALF_UP);
	}
	
	

}
