package de.jallalin.ggsc.data;

/***
 * Bei kredit wird entweder ein Annuitaetendardlehen, oder ein tilgungsfreies
 * Darlehen vorgegebem
 * 
 *
 */
public enum KindOfLoanType {
	/**
	 * Loan kind used for loan financing.
	 */
	annuityLoan, amortisableLoan;
}
