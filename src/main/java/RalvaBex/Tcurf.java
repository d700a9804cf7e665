/*
 * Plain holder for one row of the file loaded by Tcurf_Ratio: kurst, the two currencies, gdatu and
 * two factors come from columns 1 to 6, and column 0 is skipped.
 */
package RalvaBex;

import java.math.BigDecimal;
import java.util.Date;

public class Tcurf {
	public String kurst;
	public String from_curr;
	public String to_curr;
	/**
	 * Tcurf_Ratio.ReturnList has already converted this from the file's inverted digits into a
	 * real date.
	 */
	public Date gdatu;
	public BigDecimal ffact;
	public BigDecimal tfact;

	public String getFrom_curr() {
		return from_curr;
	}

	public void setFrom_curr(String from_curr) {
		this.from_curr = from_curr;
	}

	public String getTo_curr() {
		return to_curr;
	}

	public void setTo_curr(String to_curr) {
		this.to_curr = to_curr;
	}

	public String getKurst() {
		return kurst;
	}

	public void setKurst(String kurst) {
		this.kurst = kurst;
	}

	public Date getGdatu() {
		return gdatu;
	}

	public void setGdatu(Date gdatu) {
		this.gdatu = gdatu;
	}

	public BigDecimal getFfact() {
		return ffact;
	}

	public void setFfact(BigDecimal ffact) {
		this.ffact = ffact;
	}

	public BigDecimal getTfact() {
		return tfact;
	}

	public void setTfact(BigDecimal tfact) {
		this.tfact = tfact;
	}
}
