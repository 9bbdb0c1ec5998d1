package net.selrozo.b2b2c.android.util;

import android.os.Environment;

import java.io.File;

public class Constants {

    /** The app's folder on external storage. */
    public static final String BASE_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + "selrozo";

    /** The start-page picture kept there. */
    public static final String WELCOME_PATH = BASE_DIR + File.separator + "welcome.jpg";
}
