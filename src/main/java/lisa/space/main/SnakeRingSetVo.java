/*
 * Holds the game's setting choices as small integers and turns them into gameplay values. Speed,
 * special-point count, victory count and corner-point settings are indexes into three-entry lookup
 * tables, and the get...Num methods read those tables. The wall, shock, music and sound settings
 * are 0/1 integers that are also exposed as booleans. getsnakeRingSharedPreferences fills every
 * setting field from the "SnakeRing" preferences, decoding each string with the srIMEI key. Until
 * it runs, the field initializers apply, so the lookups do not reflect saved choices before that
 * call.
 */
package lisa.space.main;

import android.content.Context;
import android.content.SharedPreferences;

public class SnakeRingSetVo {

	// 游戏速度数组
	private int[] initSpeedNum = { 35, 20, 56 };

	// 随机特殊点个数数组
	private int[] specialTimeNum = { 2, 1, 3 };

	// 胜利关数数组
	private int[] victoryTimeNum = { 999, 2, 3 };

	// 设置转角积分数组
	private int[] angelPointNum = { 5, 7, 10 };

	// 游戏速度 设置变量
	private int initSpeed = 0;

	// 随机特殊点个数 设置变量
	private int specialTime = 0;

	// 胜利关数 设置变量
	private int victoryTime = 1;

	// 是否有边框 设置变量 0 关闭 1 打开
	private int walloc = 1;

	// 是否震动 设置变量 0 关闭 1 打开
	private int shockoc = 1;

	// 设置转角积分 设置变量
	private int angelPoint = 0;

	// 是否播放背景音乐
	private int music = 1;

	// 是否播放音效
	private int sound = 1;

	// 设置游戏样式
	private int snakeRingStyle = 0;

	// 设置游戏样式
	private int snakeRingStyleR = 0;

	/**
	 * Codec shared by this object: getsnakeRingSharedPreferences passes every stored string
	 * through its getDecodeValue.
	 */
	private SnakeRingCodePar snakeRingCodePar = new SnakeRingCodePar();

	public int getMusic() {
		return music;
	}

	/**
	 * True only when music is exactly 1; 0 or any other stored number, such as 2, reads as off.
	 */
	public boolean getMusicSwitch() {
		if (music == 1) {
			return true;
		} else {
			return false;
		}
	}

	public void setMusic(int music) {
		this.music = music;
	}

	public int getSound() {
		return sound;
	}

	/**
	 * Same rule as getMusicSwitch: only 1 counts as on.
	 */
	public boolean getSoundSwitch() {
		if (sound == 1) {
			return true;
		} else {
			return false;
		}
	}

	public void setSound(int sound) {
		this.sound = sound;
	}

	public int getShockoc() {
		return shockoc;
	}

	public void setShockoc(int shockoc) {
		this.shockoc = shockoc;
	}

	/**
	 * Maps the index to a speed value: index 0 gives 35, 1 gives 20 and 2 gives 56. Any index
	 * outside 0..2, such as a loaded "5", throws ArrayIndexOutOfBoundsException, and the other
	 * get...Num lookups behave the same way.
	 */
	public int getInitSpeedNum() {
		return initSpeedNum[initSpeed];
	}

	public int getSpecialTimeNum() {
		return specialTimeNum[specialTime];
	}

	/**
	 * Indexes 0, 1 and 2 give 5, 7 and 10 points.
	 */
	public int getAngelPointNum() {
		return angelPointNum[angelPoint];
	}

	/**
	 * With the default index 1 this returns 2; index 0 returns 999 and index 2 returns 3.
	 */
	public int getVictoryTimeNum() {
		return victoryTimeNum[victoryTime];
	}

	/**
	 * Works in the opposite sense to the other switches: it is true only when walloc is 0, the
	 * value SnakeRingStyle stores for its borderclose button.
	 */
	public boolean getWallSwitch() {
		if (walloc == 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean getShockSwitch() {
		if (shockoc == 1) {
			return true;
		} else {
			return false;
		}
	}

	public int getInitSpeed() {
		return initSpeed;
	}

	public void setInitSpeed(int initSpeed) {
		this.initSpeed = initSpeed;
	}

	public int getSpecialTime() {
		return specialTime;
	}

	public void setSpecialTime(int specialTime) {
		this.specialTime = specialTime;
	}

	public int getVictoryTime() {
		return victoryTime;
	}

	public void setVictoryTime(int victoryTime) {
		this.victoryTime = victoryTime;
	}

	public int getWalloc() {
		return walloc;
	}

	public void setWalloc(int walloc) {
		this.walloc = walloc;
	}

	public int getAngelPoint() {
		return angelPoint;
	}

	public void setAngelPoint(int angelPoint) {
		this.angelPoint = angelPoint;
	}

	public int getSnakeRingStyle() {
		return snakeRingStyle;
	}

	public void setSnakeRingStyle(int snakeRingStyle) {
		this.snakeRingStyle = snakeRingStyle;
	}

	public int getSnakeRingStyleR() {
		return snakeRingStyleR;
	}

	public void setSnakeRingStyleR(int snakeRingStyleR) {
		this.snakeRingStyleR = snakeRingStyleR;
	}

	/**
	 * Each value is stored as an encoded string and decoded with srIMEI. A decoded result longer
	 * than two characters is replaced by that field's fallback before parsing. A shorter result
	 * that is not numeric still makes Integer.parseInt throw NumberFormatException.
	 */
	public void getsnakeRingSharedPreferences(Context context, String srIMEI) {
		SharedPreferences snakesettings;
		snakesettings = context.getSharedPreferences("SnakeRing", Context.MODE_PRIVATE);
		// The getString default is passed through getDecodeValue just like a stored string, so a
		// missing key yields the decoding of "0", not the number 0 directly.
		String initSpeedS = snakeRingCodePar.getDecodeValue(srIMEI,
				snakesettings.getString("initSpeed", "0"));
		if (initSpeedS.length() > 2) {
			initSpeedS = "0";
		}
		// Fields are set one at a time, so a NumberFormatException in a later parse leaves the
		// earlier fields already updated and the later ones unchanged.
		setInitSpeed(Integer.parseInt(initSpeedS));
		String specialTimeS = snakeRingCodePar.getDecodeValue(srIMEI,
				snakesettings.getString("specialTime", "0"));
		if (specialTimeS.length() > 2) {
			specialTimeS = "0";
		}
		setSpecialTime(Integer.parseInt(specialTimeS));
		String victoryTimeS = snakeRingCodePar.getDecodeValue(srIMEI,
				snakesettings.getString("victoryTime", "1"));
		// The stored default here is "1", but the fallback for an over-long result is "0", which
		// getVictoryTimeNum turns into 999 instead of 2.
		if (victoryTimeS.length() > 2) {
			victoryTimeS = "0";
		}
		setVictoryTime(Integer.parseInt(victoryTimeS));
		String wallocS = snakeRingCodePar.getDecodeValue(srIMEI,
				snakesettings.getString("walloc", "1"));
		if (wallocS.length() > 2) {
			wallocS = "1";
		}
		setWalloc(Integer.parseInt(wallocS));
		String shockocS = snakeRingCodePar.getDecodeValue(srIMEI,
				snakesettings.getString("shockoc", "1"));
		if (shockocS.length() > 2) {
			shockocS = "1";
		}
		setShockoc(Integer.parseInt(shockocS));
		String angelPointS = snakeRingCodePar.getDecodeValue(srIMEI,
				snakesettings.getString("angelPoint", "0"));
		if (angelPointS.length() > 2) {
			angelPointS = "0";
		}
		setAngelPoint(Integer.parseInt(angelPointS));
		String musicOnOff = snakeRingCodePar.getDecodeValue(srIMEI,
				snakesettings.getString("music", "1"));
		if (musicOnOff.length() > 2) {
			musicOnOff = "1";
		}
		setMusic(Integer.parseInt(musicOnOff));
		String soundOnOff = snakeRingCodePar.getDecodeValue(srIMEI,
				snakesettings.getString("sound", "1"));
		if (soundOnOff.length() > 2) {
			soundOnOff = "1";
		}
		setSound(Integer.parseInt(soundOnOff));
		// Both the default and the fallback for the style are 4, outside the 0..2 range that
		// SnakeRingStyle maps to buttons.
		String snakeRingStyle = snakeRingCodePar.getDecodeValue(srIMEI,
				snakesettings.getString("snakeRingStyle", "4"));
		if (snakeRingStyle.length() > 2) {
			snakeRingStyle = "4";
		}
		setSnakeRingStyle(Integer.parseInt(snakeRingStyle));
		String snakeRingStyleR = snakeRingCodePar.getDecodeValue(srIMEI,
				snakesettings.getString("snakeRingStyleR", "1"));
		if (snakeRingStyleR.length() > 2) {
			snakeRingStyleR = "1";
		}
		setSnakeRingStyleR(Integer.parseInt(snakeRingStyleR));
	}

}
