/*
 * Keeps a three-day free trial for each device. The constructor reads encoded dates from the
 * "SnakeRing" preferences and from a private file, then sets whether the trial is over
 * (isDeadlinebo) and how many days are left (getDisday). Every stored value passes through
 * SnakeRingCodePar together with the device id. On the first run setFreeDeadline(0) stores the
 * start date, and an end date three days later, in both places; later valid runs only refresh the
 * last-seen date. If the end date in the preferences differs from the one in the file, the trial
 * is over.
 */
package lisa.space.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Time;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SnakeRingFreeDeadline {
	private SharedPreferences snakesettings;
	
	private SnakeRingCodePar snakeRingCodePar;
	
	private Context DLcontext;
	
	/**
	 * Starts at 3 and is overwritten by compareDate whenever the stored dates are checked.
	 */
	private int disday = 3;
	private int proday = 0;
	
	private boolean deadlinebo;
	
	private String sr_fdl;
	private String sr_fdlIMEI;
	
	public SnakeRingFreeDeadline(Context context,String srIMEI){
		DLcontext = context;
		sr_fdlIMEI = srIMEI;
		snakeRingCodePar = new SnakeRingCodePar();
		deadlinebo = false;
		snakesettings = DLcontext.getSharedPreferences("SnakeRing", 0);        
		
		
		String  totalNumS = snakeRingCodePar.getDecodeValue(sr_fdlIMEI, snakesettings.getString("totalNum", "9"));
		
		String  totalScreenS = snakeRingCodePar.getDecodeValue(sr_fdlIMEI,
    			snakesettings.getString("totalScreen", "9"));
		
		String  processNums = snakeRingCodePar.getDecodeValue(sr_fdlIMEI,snakesettings.getString("processNum", "9"));

		
		String  extendDateS = snakeRingCodePar.getDecodeValue(sr_fdlIMEI, snakesettings.getString("extendDate", "9"));
        
        String fileData = getDataByFile();	
        if(totalNumS.length() > 2)//防止总时间被改为过大时到期了还可用
        {
        	totalNumS = "9";
        }
        
        // When all three values read back as "9", nothing has been recorded yet, so a new trial
        // starts from today.
        if(totalNumS.equals("9") && totalScreenS.equals("9") && fileData.equals("9"))
        {
            setFreeDeadline(0);
        }
        else
        {
		// Both branches below compare the end date in the preferences with the copy in the file. A
		// mismatch ends the trial; otherwise the days left are recomputed, and the last-seen date
		// is refreshed while days remain.
		if(!totalNumS.equals("0"))
		{
			
	        	if(!totalScreenS.equals(fileData))
	        	{
	            	deadlinebo = true;
	        	}
	        	else
	        	{
	        		compareDate(processNums,totalScreenS,extendDateS); 
	        		if(disday == 0)
	        		{
	        			deadlinebo = true;
	        		}
	        		else
	        		{
	        			setFreeDeadline(1);
	        		}
	        	}
        }
        else
        {
        	if(totalScreenS.equals(fileData))
        	{
        		compareDate(processNums,totalScreenS,extendDateS);
        		if(disday == 0)
        		{
        			deadlinebo = true;
        		}
        		else
        		{
        			setFreeDeadline(1);
        		}
        		
        	}
        	else
        	{
        		deadlinebo = true;
        	}
        }
        }
	}
       
	public int getDisday() {
		return disday;
	}
	public boolean isDeadlinebo()
	{
		return deadlinebo;
	}
    /**
     * Odate is the last-seen date, Ldate the end date and Pdate the extension date, each in
     * yyyy-MM-dd form. disday is the number of whole days from Odate to Ldate, and any value above
     * 3 is treated as 0. An extension adds the days from Ldate to Pdate, and takes one day off
     * when that gap is 0; for example, disday 2 with proday 0 gives 1. Negative results and parse
     * failures give 0, which the constructor treats as expired.
     */
    public void compareDate(String Odate,String Ldate,String Pdate)
    {  
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       
        try { 
            Date Onow = df.parse(Odate +" 00:00:00");
            Date Lnow = df.parse(Ldate +" 00:00:00");
       
            // Dividing the milliseconds by 86,400,000 counts whole days; integer division drops
            // any partial day.
            disday = (int) ((Lnow.getTime() - Onow.getTime())/86400000);
            
            if(disday > 3)
            {
            	disday = 0;
            }
            else
            {
            	if(!Pdate.equals("9"))
            	{
            		Date Pnow = df.parse(Pdate +" 00:00:00");
            		proday = (int) ((Pnow.getTime() - Lnow.getTime())/86400000);
            		
            		disday = disday + proday;

            		if(proday == 0)
            		{
            			disday--;
            		}
            	}
            	if(disday < 0)
                {
                	disday = 0;
                }
            }
          
        } catch (ParseException e) {        	
            disday = 0;
            e.printStackTrace();
        }        
    }
       
    /**
     * Writes a freshly encoded 2 to extendNum only when the current decoded value is not "0".
     */
    public void updateFreeProlong()
    {
    	String s = snakeRingCodePar.getDecodeValue(sr_fdlIMEI, snakesettings.getString("extendNum", "0"));
		if(!s.equals("0"))
		{
	    	SharedPreferences.Editor snakeeditor = snakesettings.edit();
			
	    	snakeeditor.putString("extendNum", snakeRingCodePar.getEncodeValue(sr_fdlIMEI, 2));
	    	
			snakeeditor.commit();
		}
    }
    /**
     * Adds the given number of days by setting the DATE field, and Calendar carries the overflow
     * into the next month or year. For example, the 30th plus 3 days moves into the following
     * month. An unparsable input returns an empty string.
     */
    public String getDateAfter(String srnowdate,int day)     
    {   
        String s = "";
    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try
        {	
            Date Onow = df.parse(srnowdate);            
            Calendar Cnow = Calendar.getInstance();
            Cnow.setTime(Onow);
            Cnow.set(Calendar.DATE,Cnow.get(Calendar.DATE)+day);
            s = df.format(Cnow.getTime()).toString(); 
        } 
        catch (ParseException e) 
        {
          e.printStackTrace();
        }
        return s;
     }
    
    
	public void setFreeDeadline(int type)
	{
		Time sr_date=new Time();
		sr_date.setToNow();    	
    	
    	// Time.month counts from zero, hence the + 1. Month and day are not zero-padded, and
    	// SimpleDateFormat still parses them.
    	sr_fdl = sr_date.year + "-" + (sr_date.month + 1)+ "-" + sr_date.monthDay;
		String laterDay = getDateAfter(sr_fdl, 3);
    	
		SharedPreferences.Editor snakeeditor = snakesettings.edit();
		// Type 0 writes the end date to the file and to the preferences; type 1 only updates
		// processNum to today.
		if(type == 0)
		{
			setDataByFile(laterDay);
			
			snakeeditor.putString("totalNum", snakeRingCodePar.getEncodeValue(sr_fdlIMEI, 0));
			snakeeditor.putString("totalScreen", snakeRingCodePar.getEncodeValue(sr_fdlIMEI, laterDay));
			snakeeditor.putString("processNum", snakeRingCodePar.getEncodeValue(sr_fdlIMEI, sr_fdl));
		}
		else
		{
			snakeeditor.putString("processNum", snakeRingCodePar.getEncodeValue(sr_fdlIMEI, sr_fdl));
		}

		snakeeditor.commit();
	}
    
    
    /**
     * Reads the whole file into a buffer sized by available() and decodes it. A missing file, or a
     * decoded value that is null or empty, gives "9".
     */
    public String getDataByFile(){

        FileInputStream fis;
		String fileData = "9";
		try {
			fis = DLcontext.openFileInput("SnakeRingIn");
			byte[] input = new byte[fis.available()];  
	        while (fis.read(input) != -1){  
	        }  
	        fileData = new String(input);
	    	fileData = snakeRingCodePar.getDecodeValue(sr_fdlIMEI, fileData);
	    	
	    	if(fileData == null || fileData.equals(""))
	    	{
	    		fileData = "9";
	    	}		
	        
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			
		} catch (IOException e) {
			e.printStackTrace();
		}					
		return fileData;
	}
	
   	public void setDataByFile(String dataValue){

   		String deValue = snakeRingCodePar.getEncodeValue(sr_fdlIMEI, dataValue);
    	  
        try {
        	// MODE_PRIVATE replaces any earlier contents, so the file holds only the latest
        	// encoded end date.
        	FileOutputStream fos = DLcontext.openFileOutput("SnakeRingIn", Context.MODE_PRIVATE);
			fos.write(deValue.getBytes());			
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			
		} catch (IOException e) {
			e.printStackTrace();
		}	        
	}
	   
}
