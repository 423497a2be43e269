package ae.lanlerex.sport;

public final class BuildConfig {
}
