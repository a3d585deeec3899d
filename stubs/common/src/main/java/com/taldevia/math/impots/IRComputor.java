package com.taldevia.math.impots;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the framework's IRComputor: French income tax (impôt sur le revenu) of a household.
 * It uses the schedule of the 2025 tax law (incomes of 2024): the progressive brackets, the
 * quotient familial with the cap on the advantage of the extra half-parts (1 791 euros per
 * half-part) and the décote for small taxes (889 euros single, 1 470 euros couple, 45.25 %).
 */
public class IRComputor {
	/** Lower limits of the brackets, per part. */
	private static final double[] LIMITS = {0, 11497, 29315, 83823, 180294};
	private static final double[] RATES = {0, 0.11, 0.30, 0.41, 0.45};

	private static final double HALF_PART_CAP = 1791;
	private static final double DECOTE_SINGLE = 889;
	private static final double DECOTE_COUPLE = 1470;
	private static final double DECOTE_RATE = 0.4525;

	/**
	 * Tax of a household whose net taxable income is aNetTaxable, with aParts base parts (1 single,
	 * 2 couple) and anExtraParts more (0.5 per half-part, for children). Rounded to the euro, with
	 * scale 2; 0 when there is no income.
	 */
	public static BigDecimal computeExactIR(final double aNetTaxable, final int aParts, final double anExtraParts) {
		if (aNetTaxable <= 0 || aParts <= 0) {
			return BigDecimal.ZERO.setScale(2);
		}
		final double aTaxWithAllParts = computeGrossTax(aNetTaxable, aParts + anExtraParts);
		final double aTaxWithBaseParts = computeGrossTax(aNetTaxable, aParts);

		// The extra half-parts may lower the tax by at most the cap per half-part.
		double aTax = Math.max(aTaxWithAllParts, aTaxWithBaseParts - (anExtraParts / 0.5) * HALF_PART_CAP);

		// Décote: a small tax is lowered, down to zero.
		final double aDecoteBase = aParts >= 2 ? DECOTE_COUPLE : DECOTE_SINGLE;
		final double aDecote = aDecoteBase - DECOTE_RATE * aTax;
		if (aDecote > 0) {
			aTax = Math.max(0, aTax - aDecote);
		}

		return BigDecimal.valueOf(aTax).setScale(0, RoundingMode.HALF_UP).setScale(2);
	}

	/**
	 * The progressive schedule applied to the income of one part, times the number of parts.
	 */
	private static double computeGrossTax(final double aNetTaxable, final double aParts) {
		final double anIncomePerPart = aNetTaxable / aParts;
		double aTax = 0;
		for (int i = 0; i < LIMITS.length; i++) {
			final double anUpper = i + 1 < LIMITS.length ? LIMITS[i + 1] : Double.MAX_VALUE;
			if (anIncomePerPart > LIMITS[i]) {
				aTax += (Math.min(anIncomePerPart, anUpper) - LIMITS[i]) * RATES[i];
			}
		}
		return aTax * aParts;
	}
}
