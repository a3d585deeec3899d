/*
 * Computes tax figures from a contributor list when it is built, and holds them for display. Net
 * taxable and annual tax come from Computer, while the monthly tax and the effective percentage
 * are worked out here. Each contributor's share at that percentage is stored by id. The
 * constructor also sets each contributor's monthly net after tax and saves the contributor, so
 * creating one writes data. The getValue methods map the public name constants to string cell
 * values for the tax table columns.
 */
package com.taldevia.expenses.frontend.custom.comptes.tax;

import com.taldevia.expenses.frontend.custom.comptes.computer.Computer;
import com.taldevia.expenses.frontend.domain.ContributorEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaxData implements Serializable {

    private static final long serialVersionUID = 1L;
    
    public static final String NETTAXABLE = "NETTAXABLE";
    public static final String ANNUALTAX = "ANNUALTAX";
    public static final String MONTHLYTAX = "MONTHLYTAX";
    public static final String PERCENTAGE = "PERCENTAGE";
    public static final String CONTRIBUTOR_TAX = "CONTRIBUTOR_TAX";

	
    private final List<ContributorEntity> contributors;
    private final BigDecimal netTaxable;
    private final BigDecimal annualTax;
    private final BigDecimal monthlyTax;
    private final BigDecimal percentage;

    /**
     * Tax share for each contributor, keyed by contributor id. It is filled only in the
     * constructor and read by the two-argument getValue.
     */
    private final Map<Integer,BigDecimal> contributorTaxMap = new HashMap<Integer,BigDecimal>();
    
    public TaxData(List<ContributorEntity> aContributors) throws Exception {
    	this.contributors = aContributors;
        this.netTaxable = Computer.computeNetTaxable(this.contributors);
		this.annualTax = Computer.computeTax(this.netTaxable);
		// Monthly tax is the annual tax divided by 12, rounded half up to 2 places, e.g. 1549.00 /
		// 12 = 129.0833… gives 129.08.
		this.monthlyTax = this.annualTax.divide(BigDecimal.valueOf(12), 2, BigDecimal.ROUND_HALF_UP);
    	// The percentage is rounded to 2 places: 1549.00 / 10000.00 gives 15.49. With no net
    	// taxable there is no tax, and the percentage is zero.
    	this.percentage = this.netTaxable.signum() == 0 ? BigDecimal.ZERO : this.annualTax.multiply(BigDecimal.valueOf(100)).divide(this.netTaxable, 2, BigDecimal.ROUND_HALF_UP);
    	for (ContributorEntity aContributor : this.contributors) {
    		// The contributor's share at the common rate, e.g. 2000.00 × 15.49 / 100 = 309.80.
    		BigDecimal aContributorTax = (aContributor.getMensualNetSalaryBigDecimal(0.0)).multiply(this.percentage).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP);
    		// Contributors with the same id overwrite each other's entry, so only the last one's
    		// share is kept.
    		this.contributorTaxMap.put(aContributor.getId(), aContributorTax);
    		// Net after tax is the same monthly net salary minus the share, e.g. 2000.00 − 309.80
    		// = 1690.20, and the contributor is saved at once.
    		aContributor.setMensualNetSalaryAfterTax(aContributor.getMensualNetSalaryBigDecimal(0.0).subtract(aContributorTax));
    		aContributor.save();
    	}
    }
    
    /**
     * Returns the string form of one overall figure for the four name constants; any other name,
     * CONTRIBUTOR_TAX included, gives null. aName must not be null, since equals is called on it.
     */
    public String getValue(String aName) {
    	if (aName.equals(NETTAXABLE)) {
    		return String.valueOf(this.netTaxable);
    	} else if (aName.equals(ANNUALTAX)) {
    		return String.valueOf(this.annualTax);
    	} else if (aName.equals(MONTHLYTAX)) {
    		return String.valueOf(this.monthlyTax);
    	} else if (aName.equals(PERCENTAGE)) {
    		return String.valueOf(this.percentage);
    	}
    	
    	return null;
    }

    public String getValue(ContributorEntity aContributor, String aName) {
    	if (aName.equals(CONTRIBUTOR_TAX)) {
    		// A contributor whose id is not in the map gives the text "null", which is what
    		// String.valueOf returns for a null object, rather than a null string.
    		return String.valueOf(this.contributorTaxMap.get(aContributor.getId()));
    	}
    	
    	return null;
    }    
    
	public List<ContributorEntity> getContributors() {
		return contributors;
	}

	public BigDecimal getNetTaxable() {
		return netTaxable;
	}

	public BigDecimal getAnnualTax() {
		return annualTax;
	}

	public BigDecimal getMonthlyTax() {
		return monthlyTax;
	}

	public BigDecimal getPercentage() {
		return percentage;
	}
    
    
}
