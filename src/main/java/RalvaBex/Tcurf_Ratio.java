/*
 * Hive function that returns, as a string, the ffact factor for a currency pair, a kurst value and
 * a date. initialize loads a fixed comma-separated file into List_tcurf_tcurr through ReturnList,
 * turning each inverted gdatu into a date. evaluate scans that list in file order for the first
 * row whose two currencies and kurst equal the arguments and whose gdatu is on or before the query
 * date. No match, or no prior initialize, gives NULL.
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

public class Tcurf_Ratio extends GenericUDF{
	/**
	 * Holds Tcurf rows despite its name, kept in file order, and that order decides which row
	 * evaluate returns.
	 */
	public List<Tcurf> List_tcurf_tcurr = new ArrayList<Tcurf>();
	
	public void ReturnList(String file)
	{
		Tcurf stg = new Tcurf();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try (LineNumberReader l = new LineNumberReader(new FileReader(file))) {
			String strBuffer = "";
			String[] strBuffers = null;
			while ((strBuffer = l.readLine()) != null) {
				strBuffers = strBuffer.split(",");
				stg = new Tcurf();
				// Column 0 has no case and is ignored, and columns after 6 are ignored too.
				for (int i=0; i<strBuffers.length; i++)
				{
					/*
					*	mandt,kurst,from_curr,to_curr,gdatu,ffact,tfact
					*/
					String date = "";
					switch(i)
					{
						case 1: stg.setKurst(strBuffers[i]); 
								break;
						case 2: stg.setFrom_curr(strBuffers[i]);
								break;
						case 3: stg.setTo_curr(strBuffers[i]);
								break;
						case 4: 
								// gdatu is stored inverted as 99999999 - yyyyMMdd
								long dateNumber = 99999999 - Long.parseLong(strBuffers[i]);
								String dateDigits = Long.toString(dateNumber); 
								// Assumes eight digits; a result under 10000000 makes substring
								// throw, and the catch turns that into a failed load.
								date = dateDigits.substring(0, 4).concat("-").concat(dateDigits.substring(4, 6)).concat("-").concat(dateDigits.substring(6, 8));
								stg.setGdatu(sdf.parse(date));
								break;
						case 5: stg.setFfact(new BigDecimal(strBuffers[i]));break;
						case 6: stg.setTfact(new BigDecimal(strBuffers[i])); 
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
		// Needs four arguments; the fourth is compared against kurst.
		if (args[0].get()==null || args[1].get()==null || args[2].get()==null || args[3].get()==null)
		{
			return null;
		}
		String FROM_CURR=args[0].get().toString();
		String TO_CURR=args[1].get().toString();
		String CURR_FROM_DT_temp = args[2].get().toString();
		String Kurst = args[3].get().toString();
		Date CURR_FROM_DT = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			CURR_FROM_DT = sdf.parse(CURR_FROM_DT_temp);
		} catch (ParseException e) {
			System.out.println("Formate String to Date Error");
			e.printStackTrace();
			return null;
		}

		for (int i=0; i<List_tcurf_tcurr.size(); i++)
		{
			if (FROM_CURR.equals(List_tcurf_tcurr.get(i).getFrom_curr())&&
					TO_CURR.equals(List_tcurf_tcurr.get(i).getTo_curr())&&
					Kurst.equals(List_tcurf_tcurr.get(i).getKurst()))
			{
				// Same test as the getTime comparison in Rate: equal dates qualify.
				if (CURR_FROM_DT.compareTo(List_tcurf_tcurr.get(i).getGdatu())>=0)
				{
					return List_tcurf_tcurr.get(i).getFfact().toString();
				}
			}
		}
		return null;
	}

	@Override
	public String getDisplayString(String[] args) {
		StringBuilder sb = new StringBuilder();  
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
		// Reads a different file from Rate and Ratio, on the local filesystem of the process
		// calling initialize.
		ReturnList("/opt/apps/RADAR/Code/udf/Tcurf");
		return PrimitiveObjectInspectorFactory.javaStringObjectInspector;
	}

}
