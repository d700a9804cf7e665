/*
 * Plain holder for one line of the rate file read by Rate and Ratio. Their ReturnList fills it by
 * column position and leaves null any field whose column the line lacks. Rate and Ratio match on
 * from_curr and to_curr, filter on curr_from_dt, and return curr_drvd_exch_rate or curf_ratio
 * respectively. The other fields are filled but not read by either class.
 */
package RalvaBex;

import java.math.BigDecimal;
import java.util.Date;

public class Stg_tcurf_tcurr {
	public String from_curr;
	public String to_curr;
	public BigDecimal curr_ratio;
	/**
	 * Column 3; evaluate in Rate and Ratio calls getTime on it for every row whose currencies
	 * match.
	 */
	public Date curr_from_dt;
	public Date curr_to_dt;
	public BigDecimal curr_exch_rate;
	public BigDecimal curf_ratio;
	public Date curf_from_dt;
	public Date curf_to_dt;
	/**
	 * Column 9, the value Rate returns as a string.
	 */
	public BigDecimal curr_drvd_exch_rate;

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

	public BigDecimal getCurr_ratio() {
		return curr_ratio;
	}

	public void setCurr_ratio(BigDecimal curr_ratio) {
		this.curr_ratio = curr_ratio;
	}

	public Date getCurr_from_dt() {
		return curr_from_dt;
	}

	public void setCurr_from_dt(Date curr_from_dt) {
		this.curr_from_dt = curr_from_dt;
	}

	public Date getCurr_to_dt() {
		return curr_to_dt;
	}

	public void setCurr_to_dt(Date curr_to_dt) {
		this.curr_to_dt = curr_to_dt;
	}

	public BigDecimal getCurr_exch_rate() {
		return curr_exch_rate;
	}

	public void setCurr_exch_rate(BigDecimal curr_exch_rate) {
		this.curr_exch_rate = curr_exch_rate;
	}

	public BigDecimal getCurf_ratio() {
		return curf_ratio;
	}

	public void setCurf_ratio(BigDecimal curf_ratio) {
		this.curf_ratio = curf_ratio;
	}

	public Date getCurf_from_dt() {
		return curf_from_dt;
	}

	public void setCurf_from_dt(Date curf_from_dt) {
		this.curf_from_dt = curf_from_dt;
	}

	public Date getCurf_to_dt() {
		return curf_to_dt;
	}

	public void setCurf_to_dt(Date curf_to_dt) {
		this.curf_to_dt = curf_to_dt;
	}

	public BigDecimal getCurr_drvd_exch_rate() {
		return curr_drvd_exch_rate;
	}

	public void setCurr_drvd_exch_rate(BigDecimal curr_drvd_exch_rate) {
		this.curr_drvd_exch_rate = curr_drvd_exch_rate;
	}

}
