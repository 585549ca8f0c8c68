/*
 * Computes production well drilling cost as the cost per 1000 m measured depth times the project's
 * drilling depth and number of production wells, divided by 1000 and rounded half-up to two
 * decimals. setUnit() stores that result in the parent at construction and whenever the cost per
 * 1000 m changes. getUnit recomputes it from current project values on every call.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.FundingType;

import java.io.Serializable;
import java.math.BigDecimal;

public class CapexCostUnitProdWellDrillingCost extends CapexCostUnitWellfieldDrillingFix implements Serializable {
	private static final long serialVersionUID = -5621809904415200759L;
	private BigDecimal costPer1000mMd=new BigDecimal(0);
	GgscProject ggscProject;
	
	public CapexCostUnitProdWellDrillingCost(Year costToyear,
			String costName, BigDecimal costPer1000mMd,
			BigDecimal serviceLife, FundingType fundingType,
			GgscProject ggscProject, String category) {
		super(costToyear, costName, new BigDecimal(0), serviceLife,
				fundingType, category);
		
		// Set before setUnit() runs, because the formula reads the depth and well count from the
		// project.
		this.ggscProject=ggscProject;
		this.costPer1000mMd=costPer1000mMd;
		setUnit();
	}
	
	public void setUnit(){
		super.setUnit(this.getcostPer1000mMd().multiply(ggscProject.getDrilling_Depth_In_m_MD()).multiply(ggscProject.getNumberOfProductionWells()).divide(new BigDecimal(1000),2,BigDecimal.ROUND_HALF_UP));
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
		
		return this.getcostPer1000mMd().multiply(ggscProject.getDrilling_Depth_In_m_MD()).multiply(ggscProject.getNumberOfProductionWells()).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_HALF_UP);
	}
}
