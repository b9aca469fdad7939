package lisa.space.main;

public final class BuildConfig {
	  public static final boolean DEBUG = false;
}
