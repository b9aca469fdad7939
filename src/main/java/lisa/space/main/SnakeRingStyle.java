/*
 * Lets the player pick game settings and persists them. onCreate finds each RadioGroup and its
 * buttons and attaches listeners first, then loads the saved values into snakeRingSetVo and checks
 * the matching buttons. Because the listeners are already attached, those programmatic checks run
 * them too, and they write the same indexes back. Touching the submit image saves six settings and
 * starts the main screen. shockoc, music, sound and snakeRingStyleR are loaded but not written by
 * this screen.
 */
package lisa.space.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Settings screen. Each RadioGroup writes an index into snakeRingSetVo, and the submit image saves
 * those indexes to the "SnakeRing" preferences, encoded with the device id as the game reads them,
 * before going back to the main screen.
 */
public class SnakeRingStyle extends Activity {

	// 声明游戏样式数据对象
	private SnakeRingSetVo snakeRingSetVo;
	/**
	 * Same "SnakeRing" file that SnakeRingSetVo reads; this class uses it only for writing.
	 */
	private SharedPreferences snakesettings;
	private SnakeRingCodePar snakeRingCodePar = new SnakeRingCodePar();
	/**
	 * The same string is handed to decoding on load and to encoding on save.
	 */
	private String srIMEI;
	// 初始速度单选按钮组
	private RadioGroup initspeedradio;
	private RadioButton initspeedn;
	private RadioButton initspeedq;
	private RadioButton initspeeds;

	// 随机特殊点个数单选按钮组

	private RadioGroup specialratetimeradio;
	private RadioButton specialtimes;
	private RadioButton specialtimen;
	private RadioButton specialtimel;

	//胜利关数单选按钮组
	
	private RadioGroup victoryradio;
	private RadioButton victoryno;
	private RadioButton victorytwo;
	private RadioButton victorythree;

	//边框开关单选按钮组
	
	private RadioGroup borderradio;
	private RadioButton borderopen;
	private RadioButton borderclose;

	//积分单选按钮组
	
	private RadioGroup angelradio;
	private RadioButton angeln;
	private RadioButton angels;
	private RadioButton angelt;
	
	//游戏样式单选按钮组
	
	private RadioGroup snakestyleradio;
	private RadioButton srstylen;
	private RadioButton srstylem;
	private RadioButton srstyleh;
	
	/**
	 * Preview image. It is fetched again before each listener block but is always the same view,
	 * and only the style listener changes it.
	 */
	private ImageView snakeringtype;
	private ImageView srsetbtn;
	
	//主框
	private ImageView srMainImage;
	//线程
	Thread srThread;
	private boolean incheck = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setstyle);
		
		snakeRingSetVo = new SnakeRingSetVo();
		snakesettings = getSharedPreferences("SnakeRing", MODE_PRIVATE);
		// getDeviceId requires the READ_PHONE_STATE permission; its result is used unchanged as
		// the codec key.
		srIMEI = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
		
		//初始速度
		initspeedradio = (RadioGroup) findViewById(R.id.initspeedradio);
		initspeedn = (RadioButton) findViewById(R.id.initspeedn);
		initspeedq = (RadioButton) findViewById(R.id.initspeedq);
		initspeeds = (RadioButton) findViewById(R.id.initspeeds);
		snakeringtype = (ImageView) findViewById(R.id.srstyleimage);
		initspeedradio
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Button order maps to speed indexes 0, 1 and 2, which SnakeRingSetVo
						// turns into 35, 20 and 56.
						if (checkedId == initspeedn.getId()) {
							snakeRingSetVo.setInitSpeed(0);
						} else if (checkedId == initspeedq.getId()) {
							snakeRingSetVo.setInitSpeed(1);
						} else if (checkedId == initspeeds.getId()) {
							snakeRingSetVo.setInitSpeed(2);
						}

					}
				});

		// 特殊点数量
		specialratetimeradio = (RadioGroup) findViewById(R.id.specialratetimeradio);
		specialtimes = (RadioButton) findViewById(R.id.specialtimes);
		specialtimen = (RadioButton) findViewById(R.id.specialtimen);
		specialtimel = (RadioButton) findViewById(R.id.specialtimel);
		snakeringtype = (ImageView) findViewById(R.id.srstyleimage);
		specialratetimeradio
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Not in button order: specialtimes stores 1, specialtimen stores 0 and
						// specialtimel stores 2. Through specialTimeNum these give 1, 2 and 3
						// special points, and setSnakeRingRadiobt uses the same mapping.
						if (checkedId == specialtimes.getId()) {
							snakeRingSetVo.setSpecialTime(1);
						} else if (checkedId == specialtimen.getId()) {
							snakeRingSetVo.setSpecialTime(0);
						} else if (checkedId == specialtimel.getId()) {
							snakeRingSetVo.setSpecialTime(2);
						}

					}
				});

		//胜利关数
		victoryradio = (RadioGroup) findViewById(R.id.victoryradio);
		victoryno = (RadioButton) findViewById(R.id.victoryno);
		victorytwo = (RadioButton) findViewById(R.id.victorytwo);
		victorythree = (RadioButton) findViewById(R.id.victorythree);
		snakeringtype = (ImageView) findViewById(R.id.srstyleimage);
		victoryradio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// victoryno stores 0, which getVictoryTimeNum turns into 999; victorytwo and
				// victorythree give 2 and 3.
				if (checkedId == victoryno.getId()) {
					snakeRingSetVo.setVictoryTime(0);
				} else if (checkedId ==victorytwo.getId()) {
					snakeRingSetVo.setVictoryTime(1);
				} else if (checkedId == victorythree.getId()) {
					snakeRingSetVo.setVictoryTime(2);
				}

			}
		});
		
		//边框开关
		borderradio = (RadioGroup) findViewById(R.id.borderradio);
		borderopen = (RadioButton) findViewById(R.id.borderopen);
		borderclose = (RadioButton) findViewById(R.id.borderclose);
		snakeringtype = (ImageView) findViewById(R.id.srstyleimage);
		borderradio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// borderopen stores 1 and borderclose stores 0, so getWallSwitch is true after
				// borderclose is chosen.
				if (checkedId == borderopen.getId()) {
					snakeRingSetVo.setWalloc(1);
				} else if (checkedId ==borderclose.getId()) {
					snakeRingSetVo.setWalloc(0);
				}

			}
		});
		
		//游戏样式
		snakestyleradio = (RadioGroup) findViewById(R.id.snakestyleradio);
		srstylen = (RadioButton) findViewById(R.id.srstylen);
		srstylem = (RadioButton) findViewById(R.id.srstylem);
		srstyleh = (RadioButton) findViewById(R.id.srstyleh);
		snakeringtype = (ImageView) findViewById(R.id.srstyleimage);
		snakestyleradio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each choice also swaps the preview: the foreground drawable is cleared, so only
				// the newly set background resource shows.
				if (checkedId == srstylen.getId()) {
					snakeRingSetVo.setSnakeRingStyle(0);
					snakeringtype.setImageDrawable(null);
					snakeringtype.setBackgroundResource( R.drawable.imageplaybtn);
				} else if (checkedId == srstylem.getId()) {
					snakeRingSetVo.setSnakeRingStyle(1);
					snakeringtype.setImageDrawable(null);
					snakeringtype.setBackgroundResource( R.drawable.imageinfobtn);					
				} else if (checkedId == srstyleh.getId()) {
					snakeRingSetVo.setSnakeRingStyle(2);					
					snakeringtype.setImageDrawable(null);
					snakeringtype.setBackgroundResource( R.drawable.imagesetbtn);					
				}

			}
		});
		
		//积分方式单选按钮
		
		angelradio = (RadioGroup) findViewById(R.id.angelradio);
		angeln = (RadioButton) findViewById(R.id.angeln);
		angels = (RadioButton) findViewById(R.id.angels);
		angelt = (RadioButton) findViewById(R.id.angelt);
		snakeringtype = (ImageView) findViewById(R.id.srstyleimage);
		angelradio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// angeln, angels and angelt store 0, 1 and 2, which getAngelPointNum turns into 5,
				// 7 and 10.
				if (checkedId == angeln.getId()) {
					snakeRingSetVo.setAngelPoint(0);
				} else if (checkedId == angels.getId()) {
					snakeRingSetVo.setAngelPoint(1);					
				} else if (checkedId == angelt.getId()) {
					snakeRingSetVo.setAngelPoint(2);					
				}

			}
		});
		
		//提交按钮响应
		
		srsetbtn=(ImageView)findViewById(R.id.srsetbtn);
		// The MotionEvent action is not checked, so the first event delivered, such as the finger
		// going down, already saves and leaves. Saving runs before the intent, so the main screen
		// starts after the values are committed.
		srsetbtn.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				setsnakeRingSharedPreferences();
				Intent intent = new Intent();
				intent.setClass(SnakeRingStyle.this, SRmainScreenActivity.class);
				SnakeRingStyle.this.startActivity(intent);
				// Removes this screen once the main screen has been launched, so it does not stay
				// underneath.
				SnakeRingStyle.this.finish();
				return false;
			}
		});
		
		// 初始化游戏数据
		// 获取游戏数据
		getsnakeRingSharedPreferences();
		// 设置默认初始选项
		setSnakeRingRadiobt();
	}
	
	/**
	 * Reads the stored values the way the game reads them, with the game's defaults.
	 */
	public void getsnakeRingSharedPreferences() {
		// Called from onCreate after every listener is attached and without a try/catch, so a
		// NumberFormatException from the load escapes onCreate.
		snakeRingSetVo.getsnakeRingSharedPreferences(this, srIMEI);
	}
	
	/**
	 * Checks the button that matches each loaded index. A value outside the listed ones, such as
	 * the style default 4, checks no button in that group, so it is saved back unchanged unless
	 * the player picks one. Each check fires that group's listener, which stores the same index
	 * and, for the style group, sets the preview image.
	 */
	public void setSnakeRingRadiobt() {
		if (snakeRingSetVo.getInitSpeed() == 0) {
			initspeedn.setChecked(true);
		} else if (snakeRingSetVo.getInitSpeed() == 1) {
			initspeedq.setChecked(true);
		} else if (snakeRingSetVo.getInitSpeed() == 2) {
			initspeeds.setChecked(true);
		}
		if (snakeRingSetVo.getSpecialTime() == 0) {
			specialtimen.setChecked(true);
		} else if (snakeRingSetVo.getSpecialTime() == 1) {
			specialtimes.setChecked(true);
		} else if (snakeRingSetVo.getSpecialTime() == 2) {
			specialtimel.setChecked(true);
		}
		if (snakeRingSetVo.getVictoryTime() == 0) {
			victoryno.setChecked(true);
		} else if (snakeRingSetVo.getVictoryTime() == 1) {
			victorytwo.setChecked(true);
		} else if (snakeRingSetVo.getVictoryTime() == 2) {
			victorythree.setChecked(true);
		}
		if (snakeRingSetVo.getWalloc() == 0) {
			borderclose.setChecked(true);
		} else if (snakeRingSetVo.getWalloc() == 1) {
			borderopen.setChecked(true);
		}
		if (snakeRingSetVo.getAngelPoint() == 0) {
			angeln.setChecked(true);
		} else if (snakeRingSetVo.getAngelPoint() == 1) {
			angels.setChecked(true);
		} else if (snakeRingSetVo.getAngelPoint() == 2) {
			angelt.setChecked(true);
		}
		if (snakeRingSetVo.getSnakeRingStyle() == 0) {
			srstylen.setChecked(true);
		} else if (snakeRingSetVo.getSnakeRingStyle() == 1) {
			srstylem.setChecked(true);
		} else if (snakeRingSetVo.getSnakeRingStyle() == 2) {
			srstyleh.setChecked(true);
		}
	}
	
	/*
	 * 设置游戏数据
	 */
	public void setsnakeRingSharedPreferences() {
		// commit() writes synchronously, so the values are stored before the touch listener starts
		// the main screen.
		SharedPreferences.Editor snakeeditor = snakesettings.edit();
		// The stored values are the indexes, such as 0..2, not the looked-up game values such as
		// 35 or 999.
		snakeeditor.putString("initSpeed", snakeRingCodePar.getEncodeValue(srIMEI, snakeRingSetVo.getInitSpeed()));
		snakeeditor.putString("specialTime", snakeRingCodePar.getEncodeValue(srIMEI, snakeRingSetVo.getSpecialTime()));
		snakeeditor.putString("victoryTime", snakeRingCodePar.getEncodeValue(srIMEI, snakeRingSetVo.getVictoryTime()));
		snakeeditor.putString("walloc", snakeRingCodePar.getEncodeValue(srIMEI, snakeRingSetVo.getWalloc()));
		snakeeditor.putString("angelPoint", snakeRingCodePar.getEncodeValue(srIMEI, snakeRingSetVo.getAngelPoint()));
		snakeeditor.putString("snakeRingStyle", snakeRingCodePar.getEncodeValue(srIMEI, snakeRingSetVo.getSnakeRingStyle()));
		snakeeditor.commit();
	}
	
	
}
