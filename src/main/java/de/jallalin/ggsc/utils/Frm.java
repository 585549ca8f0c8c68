package de.jallalin.ggsc.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

public class Frm extends Format {
private DecimalFormat df;
private Locale locale;

NumberFormat currency;
NumberFormat percent;

public Frm() {
	// This changes the default locale for the whole JVM, which affects every later locale-less
	// NumberFormat, including the parse round trip in WaterDensity.
	Locale.setDefault(Locale.ENGLISH);
	
	
	
	currency = NumberFormat.getCurrencyInstance();
	currency.setMaximumFractionDigits(0);
	currency.setGroupingUsed(true);
    currency.setRoundingMode(RoundingMode.HALF_UP);
	
	percent = NumberFormat.getPercentInstance();
	percent.setMinimumFractionDigits(2);
	percent.setGroupingUsed(true);
	percent.setRoundingMode(RoundingMode.HALF_UP);
	
	
	// df and percent are shared, and each helper changes their digit settings, so every call first
	// sets the digits it relies on.
	df = new DecimalFormat();
	df.setMaximumFractionDigits(0);
	df.setMinimumFractionDigits(0);
	df.setGroupingUsed(true);
	
	
	
}

/**
 * Das Nummer wird vom BigDecimal als Format zum Sting konvertiert.
 * @param number
 * @return number als String gerundet.
 */
public String nToS(BigDecimal number){
	
	df.setMaximumFractionDigits(0);
	
	// Values below 1000, including all negatives, keep up to two decimals, e.g. 999.456 gives
	// "999.46", while 1234.5 gives "1,234".
	if (number.doubleValue() < 1000) {
		df.setMaximumFractionDigits(2);
		return df.format(number);
	} else
		return df.format(number);
	
}
/**
 * Das Nummer wird vom BigDecimal als Format zum Sting konvertiert.
 * @param number
 * @return number als String.
 */
public String nDecToS(BigDecimal number){
	 df.setMaximumFractionDigits(2);
	 return df.format(number);
	}

/**
 * Das Nummer wird vom BigDecimal als Format zum Sting konvertiert.
 * @param number
 * @return number als String gerundet.
 */
public String nToSMoney (BigDecimal number){
	df.setMaximumFractionDigits(0);
  return df.format(number);
}


public String pToS(Number value){
	
	
	// Only the minimum is set, so a maximum left by pNatToS or pDecToS still applies unless the
	// new minimum exceeds it.
	percent.setMinimumFractionDigits(2);
	
	return percent.format(value);
}

public String pNatToS(Number value){
	
	percent.setMaximumFractionDigits(0);
	percent.setMinimumFractionDigits(0);
	
	return percent.format(value);
}


public String pDecToS(Number value){
	
	percent.setMaximumFractionDigits(2);
	percent.setMinimumFractionDigits(2);
	
	return percent.format(value);
}

@Override
public StringBuffer format(Object obj, StringBuffer toAppendTo,
		FieldPosition pos) {
	return null;
}

@Override
public Object parseObject(String source, ParsePosition pos) {
	return null;
}




}
