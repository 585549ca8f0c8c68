package de.jallalin.ggsc.controller.container;

import java.util.Vector;

/**
 * Element i belongs to year projectstart + i, so elements must be added in year order with no
 * gaps.
 */
public class ContainerManager<E> extends Vector<E> {

	private static final long serialVersionUID = -2570979748788022947L;
	private int projectstart;
	private boolean fullWithData;

	public ContainerManager() {

	}

	public ContainerManager(int projectstart) {
		this.projectstart = projectstart;
	}

	/**
	 * Returns the element at index year minus projectstart; for example, with projectstart 2020,
	 * year 2023 gives index 3. A year before projectstart gives a negative index, and a year past
	 * the end gives an index beyond size. Both throw ArrayIndexOutOfBoundsException.
	 */
	public E findElem(int year) {
		// For year equal to projectstart the offset is already 0, so this branch returns the same
		// element as the general case.
		if (year == projectstart) {
			return get(0);
		}
		return get(year - projectstart);
	}

	

	public int getProjectstart() {
		return projectstart;
	}

	public void setProjectstart(int projectstart) {
		this.projectstart = projectstart;
	}

	public boolean isFullWithData() {
		return fullWithData;
	}

	public void setFullWithData(boolean fullWithData) {
		this.fullWithData = fullWithData;
	}

	

}
