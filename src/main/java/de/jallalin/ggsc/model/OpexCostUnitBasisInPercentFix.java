/*
 * A percentage-based operating cost unit whose basis falls back to a default when it is missing or
 * zero. The default is chosen from the project's power plant type, which is read again on each
 * getBasis call.
 */
package de.jallalin.ggsc.model;

import de.jallalin.ggsc.data.PowerPlantType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

public class OpexCostUnitBasisInPercentFix extends OpexCostUnitBasisInPercent implements Serializable{

	private GgscProject ggscProject;
	private static final long serialVersionUID = 5644834530312447916L;

	public OpexCostUnitBasisInPercentFix(String costName,
			Vector<Year> year, GgscProject ggscProject) {
		super(costName, year, null);
		this.ggscProject = ggscProject;
	}

	// Without an explicit basis the default depends on the power plant type
	@Override
	public BigDecimal getBasis() {
		// compareTo ignores scale, so 0 and 0.00 both count as zero; Kalina then yields 0.020 and
		// every other type 0.015.
		if (super.getBasis()==null || super.getBasis().compareTo(new BigDecimal("0")) == 0)
		if (ggscProject.getPowerPlantType().equals(PowerPlantType.Kalina)){
			return new BigDecimal("0.020");
		}else{
		return new BigDecimal("0.015");
		}else
		return super.getBasis();
	}

}
