package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.IOException;

/**
 * The phone's wallpaper, and the wallpaper that the detail page is opened for.
 */
public class WallpaperService {
    public long id;
    public String name;
    public String iconUrl;
    public String userName;
    public int source;
    public int wallType;
    public int wallSource;
    public String fromKey;

    /** asks for the storage permission that wallpapers need when it is missing */
    public void requestPermission(Activity activity) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{permission}, 1);
        }
    }

    /** sets the phone's wallpaper to the image file at that path */
    public void setWallpaper(Activity activity, String path) {
        try {
            WallpaperManager.getInstance(activity).setBitmap(BitmapFactory.decodeFile(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** keeps the wallpaper that the detail page is opened for */
    public void setDetail(long id, String name, String iconUrl, String userName, int source, int wallType,
                          int wallSource, String fromKey) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.userName = userName;
        this.source = source;
        this.wallType = wallType;
        this.wallSource = wallSource;
        this.fromKey = fromKey;
    }
}
