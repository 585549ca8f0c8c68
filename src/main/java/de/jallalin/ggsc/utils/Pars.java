package de.jallalin.ggsc.utils;

import de.jallalin.ggsc.exceptions.NegativNumberException;
import de.jallalin.ggsc.exceptions.NotANumberException;
import de.jallalin.ggsc.exceptions.NothingEnteredExcpetion;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JOptionPane;

public class Pars {

	private Locale locale;

	private NumberFormat stringToNumber;
	private NumberFormat stringToPercent;

	public Pars() {

		// setLocale only changes this field; both formats below stay English, e.g. "1,234.5" reads
		// as 1234.5.
		locale = Locale.ENGLISH;

		// parse reads the longest valid prefix, so "12abc" yields 12; isNummber accepts such input
		// as well.
		stringToNumber = NumberFormat.getNumberInstance(Locale.ENGLISH);		
		stringToNumber.setMinimumFractionDigits(0);
		stringToNumber.setRoundingMode(RoundingMode.HALF_UP);

		// Requires the "%" suffix and divides by 100, e.g. "12.5%" gives 0.125.
		stringToPercent = NumberFormat.getPercentInstance(Locale.ENGLISH);

		stringToPercent.setMinimumFractionDigits(2);
		stringToPercent.setRoundingMode(RoundingMode.HALF_UP);

	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Hier wird  das Nummre vom String als BigDecimal konvertiert.
	 * @param text:String Betrag
	 * @return String als BigDecimal
	 * @throws ParseException
	 */
	public BigDecimal ston(String text) throws ParseException {
		// after an invalid input "hi" is parsed at the end so that a ParseException is thrown
		String textToParse = text;
		try {

			// Empty or unparsable text throws ParseException here, before any dialog is shown;
			// null text fails on parse.
			BigDecimal result = new BigDecimal(this.stringToNumber.parse(text)
					.toString());

			if (text.length() == 0 || text == null) {
				textToParse = "hi";
				throw new NothingEnteredExcpetion();
			} else if (result.doubleValue() < 0) {
				textToParse = "hi";
				throw new NegativNumberException();
			} else if (text.endsWith("%")) {
				textToParse = "hi";
				throw new NotANumberException();
			}

		} catch (NegativNumberException e) {

			String message = "\"The Value\"" + '\n' + "should be" + '\n'
					+ "not negative";
			JOptionPane.showMessageDialog(null, message, "Dialog",
					JOptionPane.ERROR_MESSAGE);
		} catch (NothingEnteredExcpetion e) {

			String message = "\"The value\"" + '\n' + "must be not empty"
					+ '\n';
			JOptionPane.showMessageDialog(null, message, "Dialog",
					JOptionPane.ERROR_MESSAGE);
		} catch(NotANumberException e) {			
			String message = new String( text + " "
					+ "is not a nummber");
			JOptionPane.showMessageDialog(null, message, "Dialog",
					JOptionPane.ERROR_MESSAGE);
		}

		// An accepted value is parsed again from the original text. The Long or Double toString,
		// even in exponent form, is valid BigDecimal input.
		return new BigDecimal(this.stringToNumber.parse(textToParse).toString());

	}

	/**
	 * Das Nummer wird von einem String in ein BigDecimal umgewandelt.
	 *
	 * @return gibt ein Object aus dem Eingabetext createt mit dem NumberFormat als BigDecimal.
	 * @param text
	 * @throws ParseException
	 */
	public BigDecimal stop(String text) throws ParseException {
		try {
			// Null text throws NullPointerException. After the empty or missing "%" dialogs, text
			// is unchanged, so the final parse throws ParseException.
			if (text.length() == 0) {
				throw new NothingEnteredExcpetion();
			} else if (!text.endsWith("%")) {
				throw new NotANumberException();
			}

			// Unparsable text throws ParseException here, without a dialog.
			Number percent = (Number) stringToPercent.parseObject(text);

			if (new BigDecimal(percent.toString()).doubleValue() < 0) {
				throw new NegativNumberException();

			} 

		} catch (NegativNumberException e) {
			// as in ston, the parse below then fails, so the value is not taken
			text = "hi";
			String message = "\"The Value\""
					+ "must be"
					+ "not negative";
			JOptionPane.showMessageDialog(null, message, "Dialog",
					JOptionPane.ERROR_MESSAGE);
		} catch (NothingEnteredExcpetion e) {
			String message = new String
					("\"The value\"" + '\n' + "must be not empty"
					+ '\n');
			JOptionPane.showMessageDialog(null, message, "Dialog",
					JOptionPane.ERROR_MESSAGE);
		} catch (NotANumberException e) {
			String message = new String
					("\"The value\"" + '\n'
							+ "must be a number" + '\n');
			JOptionPane.showMessageDialog(null, message, "Dialog",
					JOptionPane.ERROR_MESSAGE);
		}

		return new BigDecimal(stringToPercent.parse(text).toString());

	}

	/**
	 * Ueberprueft, ob das Wert eine nummer ist.
	 * @param value
	 * @return true, wenn ist eine Nummer und nicht der Nummer falsch geschreiben ist.
	 */
	public boolean isNummber(String value) {
		try {
			this.stringToNumber.parse(value);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * Ueberprueft ob der Wert aus dem Textefeld Percent ist.
	 * @param value
	 * @return ture, wenn das Wert wirklich ist PErcent u
	 */
	public boolean isPErcent(String value) {
		try {
			this.stringToPercent.parse(value);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}


	/**
	 * Ueberprueft, ob der eingegebene wert vom Benutzer mehrere O oder null war.
	 */
	public boolean isPositivOrZerro(String value) {
		try {
			Number result = this.stringToNumber.parse(value);
			// Written as !(x >= 0) so that a NaN result is also rejected.
			if (!(result.doubleValue() >= 0))
				return false;
			return true;

		} catch (ParseException e) {
			return false;
		}

	}
	public boolean isPositivOrZerro(Number value) {
		
			if (!(value.doubleValue() >= 0))
				return false;
			return true;

		

	}

	/**
	 * Ueberprueft, ob der eingegebene wert vom Benutzer mehrere O war.
	 * @param value
	 * @return
	 */
	public boolean isPossitvBiggerZeroo(String value) {
		try {
			Number result = this.stringToNumber.parse(value);
			// Zero is rejected here, unlike in isPositivOrZerro.
			if (!(result.doubleValue() > 0))
				return false;
			return true;
		}
		catch (ParseException e) {
			return false;
		}
	}

	/**
	 * @return the stringToNumber
	 */
	public NumberFormat getStringToNumber() {
		return stringToNumber;
	}

	/**
	 * @return the stringToPercent
	 */
	public NumberFormat getStringToPercent() {
		return stringToPercent;
	}

}
