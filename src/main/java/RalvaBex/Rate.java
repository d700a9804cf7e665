/*
 * Hive function that returns, as a string, the derived exchange rate for a currency pair on a
 * given date. initialize fills List_tcurf_tcurr from a fixed comma-separated file through
 * ReturnList. evaluate then scans that list in file order and returns column 9 of the first row
 * whose pair matches and whose start date is on or before the query date. evaluate finds nothing
 * unless initialize has run first.
 */
package RalvaBex;

import java.io.FileReader;
import java.io.LineNumberReader;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.hadoop.hive.ql.exec.UDFArgumentException;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;

public class Rate extends GenericUDF{
	public List<Stg_tcurf_tcurr> List_tcurf_tcurr = new ArrayList<Stg_tcurf_tcurr>();
	
	/**
	 * Maps each line by column position into a Stg_tcurf_tcurr; columns after 9 are ignored, and a
	 * short line leaves the later fields null. Any bad number or date aborts the whole load as a
	 * RuntimeException naming the file.
	 */
	public void ReturnList(String file)
	{
		Stg_tcurf_tcurr stg = new Stg_tcurf_tcurr();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try (LineNumberReader l = new LineNumberReader(new FileReader(file))) {
			String strBuffer = "";
			String[] strBuffers = null;
			while ((strBuffer = l.readLine()) != null) {
				strBuffers = strBuffer.split(",");
				stg = new Stg_tcurf_tcurr();
				for (int i=0; i<strBuffers.length; i++)
				{
					
					switch(i)
					{
						case 0: stg.setFrom_curr(strBuffers[i]);break;
						case 1: stg.setTo_curr(strBuffers[i]); 
								break;
						case 2: stg.setCurr_ratio(new BigDecimal(strBuffers[i]));
								break;
						case 3: stg.setCurr_from_dt(sdf.parse(strBuffers[i]));
								break;
						case 4: stg.setCurr_to_dt(sdf.parse(strBuffers[i]));
								break;
						case 5: stg.setCurr_exch_rate(new BigDecimal(strBuffers[i]));
								break;
						case 6: stg.setCurf_ratio(new BigDecimal(strBuffers[i]));
								break;
						case 7: stg.setCurf_from_dt(sdf.parse(strBuffers[i]));
								break; 
						case 8: stg.setCurf_to_dt(sdf.parse(strBuffers[i]));
								break;
						case 9: stg.setCurr_drvd_exch_rate(new BigDecimal(strBuffers[i]));
								break;
					}
				}
				List_tcurf_tcurr.add(stg);
			}
		}  catch (Exception e) {
			throw new RuntimeException("Cannot read " + file, e);
		}
		
	}

	
	@Override
	public Object evaluate(DeferredObject[] args) throws HiveException {
		// Needs at least three arguments; a null in any of them yields a NULL result instead of an
		// exception.
		if (args[0].get()==null || args[1].get()==null || args[2].get()==null)
		{
			return null;
		}
		String FROM_CURR=args[0].get().toString();
		String TO_CURR=args[1].get().toString();
		String CURR_FROM_DT_temp = args[2].get().toString();
		Date CURR_FROM_DT = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// DateFormat.parse reads only the leading date, so "2020-01-05 10:00:00" becomes
			// midnight of 2020-01-05.
			CURR_FROM_DT = sdf.parse(CURR_FROM_DT_temp);
		} catch (ParseException e) {
			System.out.println("Formate String to Date Error");
			e.printStackTrace();
			return null;
		}

		for (int i=0; i<List_tcurf_tcurr.size(); i++)
		{
			if (FROM_CURR.equals(List_tcurf_tcurr.get(i).getFrom_curr())&&
					TO_CURR.equals(List_tcurf_tcurr.get(i).getTo_curr()))
			{
				// The first match wins, so row order in the file decides the result; a row
				// starting 2020-01-01 already matches a query dated 2020-01-01.
				if (CURR_FROM_DT.getTime()>=List_tcurf_tcurr.get(i).getCurr_from_dt().getTime())
				{
					return List_tcurf_tcurr.get(i).getCurr_drvd_exch_rate().toString();
				}
			}
		}
		return null;
	}

	@Override
	public String getDisplayString(String[] args) {
		StringBuilder sb = new StringBuilder();  
        // For arguments a and b this yields "Just test ( a,b)".
        sb.append("Just test ( ");  
        if(args.length > 0) {  
            sb.append(args[0]);  
            for (int i = 1; i < args.length; i++) {  
                sb.append(",");  
                sb.append(args[i]);  
            }  
        }  
        sb.append(")");  
        return sb.toString();	
	}

	@Override
	public ObjectInspector initialize(ObjectInspector[] argOIs)
			throws UDFArgumentException {
		// The file is read from the local filesystem of the process calling initialize; the
		// argument types are not checked.
		ReturnList("/opt/apps/RADAR/Code/udf/stg_tcurf_tcurr");
		return PrimitiveObjectInspectorFactory.javaStringObjectInspector;
	}

}
