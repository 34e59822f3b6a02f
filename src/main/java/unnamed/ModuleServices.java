/*
 * Holds one process-wide instance of each module service, created eagerly with the singleton.
 * State such as the wallpaper detail fields that WallpaperService keeps is therefore shared by
 * every caller of getInstance.
 */
package unnamed;

/**
 * The app's module services, one instance each.
 */
public final class ModuleServices {
    private static final ModuleServices INSTANCE = new ModuleServices();

    /**
     * The accessors below return these same instances every time.
     */
    private final MediaService media = new MediaService();
    private final WallpaperService wallpaper = new WallpaperService();
    private final ContentService content = new ContentService();
    private final ChargeService charge = new ChargeService();
    private final LoginService login = new LoginService();

    public static ModuleServices getInstance() {
        return INSTANCE;
    }

    public MediaService media() {
        return media;
    }

    public WallpaperService wallpaper() {
        return wallpaper;
    }

    public ContentService content() {
        return content;
    }

    public ChargeService charge() {
        return charge;
    }

    public LoginService login() {
        return login;
    }
}
