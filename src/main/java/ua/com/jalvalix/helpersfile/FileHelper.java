/*
 * Copies the bundled asset folders for databases and event pictures into same-named private app
 * directories. It can then copy three database files from the private database folder to the
 * system database paths. Each copy overwrites the target, and the first step must run before the
 * second so the source files exist.
 */
package ua.com.jalvalix.helpersfile;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ua.com.jalvalix.vars.VarDb;
import ua.com.jalvalix.vars.VarFile;

public class FileHelper {
    private Context context;

    public FileHelper(Context context) {
        this.context = context;
    }

    public void firstCopyFilesFromAssetToInternal(){
        // copy dbs
        copyFilesFromAssetDirToInternalDir(VarFile.DIR_DB);
        // copy pict event profile
        copyFilesFromAssetDirToInternalDir(VarFile.DIR_PICT_EVENT);
    }

    private void copyFilesFromAssetDirToInternalDir(String folder){
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            // If listing fails, the error is logged, files stays null and nothing in the folder is
            // copied.
            files = assetManager.list(folder);
        } catch (IOException e) {
            Log.e("fileHelper", "error creating list of files in asset");
        }
        if (files != null){
            // Each file is copied on its own, so one failure is logged and the loop goes on with
            // the rest.
            for(String filename: files){
                try {
                    copyFileFromAssetToInternal(filename, folder);
                } catch (IOException e) {
                    Log.e("fileHelper", "error while copying file from asset");
                }
            }
        }
    }

    private void copyFileFromAssetToInternal(String filename, String destDir) throws IOException {
        // Assets are opened by the relative path "folder/file". The output goes to the directory
        // from getDir, which creates it when absent.
        InputStream in = context.getAssets().open(destDir + "/" + filename);
        File outFile = new File(context.getDir(destDir, Context.MODE_PRIVATE), filename);
        FileOutputStream out = new FileOutputStream(outFile);
        byte[] buff = new byte[1024];
        int read;
        // read returns -1 at end of stream, which ends the loop.
        while ((read = in.read(buff)) > 0) {
            out.write(buff, 0, read);
        }
        out.flush();
        out.close();
        in.close();
    }

    public void copyDbsFromInternal(){
        try {
            // The copies run in order; an exception in one skips the ones after it and is logged
            // once.
            copyDbFromInternal(VarDb.DB_EVENTS_NAME);
            copyDbFromInternal(VarDb.DB_SERVICES_NAME);
            copyDbFromInternal(VarDb.DB_MENU_NAME);
        } catch (IOException e) {
            Log.e("ERROR", "while copying db");
        }
    }

    private void copyDbFromInternal(String dbName) throws IOException {
        File dbFolder = context.getDir(VarFile.DIR_DB, Context.MODE_PRIVATE);
        File fileDb = new File(dbFolder, dbName);
        InputStream in = new FileInputStream(fileDb);
        // getDatabasePath gives the file location the database helpers open, so the copied file
        // replaces any existing one there.
        OutputStream out = new FileOutputStream(context.getDatabasePath(dbName));
        byte[] buff = new byte[1024];
        int read;
        while ((read = in.read(buff)) > 0) {
            out.write(buff, 0, read);
        }
        out.flush();
        out.close();
        in.close();
    }
}
