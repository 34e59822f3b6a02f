package unnamed;

/**
 * The app's module services, one instance each.
 */
public final class m4 {
    private static final m4 INSTANCE = new m4();

    private final MediaService media = new MediaService();
    private final WallpaperService wallpaper = new WallpaperService();
    private final ContentService content = new ContentService();
    private final ChargeService charge = new ChargeService();
    private final LoginService login = new LoginService();

    public static m4 oooO00() {
        return INSTANCE;
    }

    public MediaService oooOoo0O() {
        return media;
    }

    public WallpaperService O000O00O() {
        return wallpaper;
    }

    public ContentService o0O00() {
        return content;
    }

    public ChargeService oOO000OO() {
        return charge;
    }

    public LoginService oooOoOO() {
        return login;
    }
}
