/*
 * Tracks a free extension period in the "SnakeRing" shared preferences, where every value is
 * written and read through SnakeRingCodePar's encode and decode calls keyed by sr_fdlIMEI. The
 * two-argument constructor reads extendNum, extendDate, totalScreen and processNum and then
 * decides at once whether to move the stored dates forward. It uses getDateAfter to add days and
 * updateDL or updateFirstDL to write the result back. The three-argument constructor only loads
 * values and leaves the first-day step to downloadFirstday. The cached fields are a snapshot taken
 * at construction, and the update methods do not refresh them.
 */
package lisa.space.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SnakeRingFreeProlong {

	private Context DLcontext;
	private String sr_fdlIMEI;
	private SnakeRingCodePar snakeRingCodePar;
	private SharedPreferences snakesettings;
	private String extendNumS;
	private String extendDateS;
	private String totalScreenS;
	/**
	 * Loaded only by the two-argument constructor; analyDeadline parses it, so it needs an object
	 * built that way.
	 */
	private String processNums;
	private SnakeRingFreeDeadline snakeRingFreeDeadline;
	
    /**
     * Loads only extendNum, extendDate and totalScreen and makes no update; processNums and
     * snakeRingFreeDeadline stay null here.
     */
    public SnakeRingFreeProlong(Context context,String srIMEI,String inDownload)
    { 
    	DLcontext = context;
    	sr_fdlIMEI = srIMEI;
    	
    	snakeRingCodePar = new SnakeRingCodePar();
    	snakesettings = DLcontext.getSharedPreferences("SnakeRing",0);
    	
		extendNumS = snakeRingCodePar.getDecodeValue(sr_fdlIMEI,snakesettings.getString("extendNum", "0"));
		extendDateS = snakeRingCodePar.getDecodeValue(sr_fdlIMEI,snakesettings.getString("extendDate", "9"));
		totalScreenS = snakeRingCodePar.getDecodeValue(sr_fdlIMEI,snakesettings.getString("totalScreen", "9"));

    	
	}
    
    public SnakeRingFreeProlong(Context context,String srIMEI)
    { 
    	DLcontext = context;
    	sr_fdlIMEI = srIMEI;
    	
    	snakeRingCodePar = new SnakeRingCodePar();
    	snakesettings = DLcontext.getSharedPreferences("SnakeRing",0);
    	
		// The defaults are raw strings passed through getDecodeValue, so the "0" and "9" checks
		// below compare decoded results, not the raw defaults.
		extendNumS = snakeRingCodePar.getDecodeValue(sr_fdlIMEI,snakesettings.getString("extendNum", "0"));
		extendDateS = snakeRingCodePar.getDecodeValue(sr_fdlIMEI,snakesettings.getString("extendDate", "9"));
		totalScreenS = snakeRingCodePar.getDecodeValue(sr_fdlIMEI,snakesettings.getString("totalScreen", "9"));
		processNums = snakeRingCodePar.getDecodeValue(sr_fdlIMEI, snakesettings.getString("processNum", "9"));
    	
		// Built with the same context and id; it is only queried in the extendNum "2" branch
		// below.
		snakeRingFreeDeadline = new SnakeRingFreeDeadline(context,srIMEI);
		
		// With extendNum "0" and extendDate "9", extendDate becomes totalScreen plus one day and
		// extendNum becomes 1. With extendNum "2" and extendDate set, the dates are reconciled
		// with processNum when isDeadlinebo is true, and otherwise extendDate moves one day on.
		// Any other extendNum, such as 1, changes nothing.
		if(extendNumS.equals("0")){
			
			if(extendDateS.equals("9"))
			{
				// An unparsable totalScreen gives "", which skips the write and leaves the
				// preferences untouched.
				String laterDay = getDateAfter(totalScreenS,1);
				if(!laterDay.equals(""))
					updateDL(laterDay);
			}
				
		}else{
			if(extendNumS.equals("2"))
			{
				if(!extendDateS.equals("9"))
				{
					if(snakeRingFreeDeadline.isDeadlinebo()){
						analyDeadline();
					}else{
					
						String laterDay = getDateAfter(extendDateS,1);
						if(!laterDay.equals(""))
							updateDL(laterDay);
					}
				}
			}
		}
			
	}
    
    /**
     * Repeats the constructor's first-day step on the cached fields; updateDL does not refresh
     * them, so a second call writes the same date again.
     */
    public void downloadFirstday(){
    	
    	if(extendNumS.equals("0"))
    	{
    		if(extendDateS.equals("9"))
    		{
    			String laterDay = getDateAfter(totalScreenS,1);
    			if(!laterDay.equals(""))
    				updateDL(laterDay);
    		}
    			
    	}
    	
    }
    
    public void analyDeadline(){
		// Shift the stored date by the day gap between processNum and extendDate
		try {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
			Date Onow = df.parse(processNums+" 00:00:00");
			Date Lnow = df.parse(extendDateS+" 00:00:00");
			// Whole days from extendDate to processNum, both at midnight; the integer division
			// truncates toward zero.
			int disday = (int)((Onow.getTime() - Lnow.getTime())/(3600 * 24 * 1000));
			String DLDay;
			// If processNum is three days before extendDate, -3 becomes 2, so processNum moves to
			// the day before extendDate. If processNum is two days after extendDate, 2 becomes 3,
			// so extendDate becomes the day after processNum.
			if(disday<0){
				disday = 0-disday-1;
				DLDay = getDateAfter(processNums,disday);
				if(!DLDay.equals(""))
					updateFirstDL(DLDay);
			}else{
				disday = disday+1;
				DLDay = getDateAfter(extendDateS,disday);
				if(!DLDay.equals(""))
					updateDL(DLDay);
			}
			
		} catch (ParseException e) {
			// On a parse failure nothing is written.
			e.printStackTrace();
		}
		
	}

    public void updateFreeProlong()
    {
       // Re-reads the preference rather than the cached field, so it sees values committed after
       // construction; this local shadows the field, which stays unchanged.
       String extendNumS = snakeRingCodePar.getDecodeValue(sr_fdlIMEI,snakesettings.getString("extendNum", "0"));
       if(!extendNumS.equals("0"))
       {
		  SharedPreferences.Editor snakeeditor = snakesettings.edit();
		  // Any nonzero state becomes encoded 2, the state the two-argument constructor reconciles
		  // next time.
		  snakeeditor.putString("extendNum",snakeRingCodePar.getEncodeValue(sr_fdlIMEI,2));
		  snakeeditor.commit();
       }
    }
    
    public void updateDL(String prolongDay)
    {

       // Sets state 1 and the new extendDate in one edit; commit writes synchronously before
       // returning.
       SharedPreferences.Editor snakeeditor = snakesettings.edit();
       snakeeditor.putString("extendNum", snakeRingCodePar.getEncodeValue(sr_fdlIMEI,1));
       snakeeditor.putString("extendDate", snakeRingCodePar.getEncodeValue(sr_fdlIMEI,prolongDay));
       snakeeditor.commit();
    
    }
    
    public void updateFirstDL(String prolongDay)
    {

       // Same as updateDL, but it stores processNum instead of extendDate; analyDeadline uses it
       // when processNum is behind extendDate.
       SharedPreferences.Editor snakeeditor = snakesettings.edit();
       snakeeditor.putString("extendNum", snakeRingCodePar.getEncodeValue(sr_fdlIMEI,1));
       snakeeditor.putString("processNum", snakeRingCodePar.getEncodeValue(sr_fdlIMEI,prolongDay));
       snakeeditor.commit();
    
    }
    
    public void updateDownloadApp(String inName,String inValue)
    {
    	// Logs the name and the plain value at error level before the value is encoded.
    	Log.e("updateDownloadApp","inName : "+inName+" inValue : "+inValue);
       SharedPreferences.Editor snakeeditor = snakesettings.edit();
       snakeeditor.putString(inName, snakeRingCodePar.getEncodeValue(sr_fdlIMEI,inValue));
       snakeeditor.commit();
    
    }
    
    public String getupdateDownloadApp(String inName,String inDefaultValue)
    {
    	// The default goes through getDecodeValue like a stored value, so callers get a decoded
    	// default.
    	return snakeRingCodePar.getDecodeValue(sr_fdlIMEI,snakesettings.getString(inName, inDefaultValue));
    }
    
    public String getDateAfter(String srnowdate , int day) 
    {
		try {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd"); 
			Date Onow = df.parse(srnowdate);
			Calendar Cnow = Calendar.getInstance();
			Cnow.setTime(Onow);
			// Calendar is lenient by default, so a day past the month's end rolls over; day 30 of
			// a 30-day month plus 1 becomes day 1 of the next month, and negative counts go
			// backward.
			Cnow.set(Calendar.DAY_OF_MONTH, Cnow.get(Calendar.DAY_OF_MONTH) + day);
			return df.format(Cnow.getTime()).toString();
		} catch (ParseException e) {
			// Returns "" instead of throwing; each caller here checks for "" before writing.
			e.printStackTrace();
			return "";
		} 
    }
	
}
