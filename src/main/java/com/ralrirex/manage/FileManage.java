/*
 * Keeps a project folder at the external storage root, then the package name, then DolphinTv, and
 * resolves the file helpers against it. init must run first: until then PROJECT_PATH is null,
 * getFileBasePath throws, and names are not resolved under the project folder. Reading and writing
 * move whole files as strings in the platform default charset. Failures are printed and reported
 * as null or false rather than thrown.
 */
package com.ralrirex.manage;

import android.content.Context;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileManage {

	private static File baseFolder;

	private static File PROJECT_PATH;

	private static String BASE_PATH = "DolphinTv";

	private FileManage(){

	}

	/**
	 * Throws NullPointerException if init has not run, as PROJECT_PATH is still null.
	 */
	public static String getFileBasePath(){
		return PROJECT_PATH.getAbsolutePath();
	}

	public static void init(Context ctx){

		// External storage root plus the package name gives an app-specific folder; the mkdirs
		// results are not checked, so a failed create only shows later when files are opened.
		baseFolder = new File(Environment.getExternalStorageDirectory(),ctx.getPackageName());
		if(!baseFolder.exists()){
			baseFolder.mkdirs();
		}
		PROJECT_PATH = new File(baseFolder, BASE_PATH);
		if(!PROJECT_PATH.exists()){
			PROJECT_PATH.mkdirs();
		}
	}

	/**
	 * 创建SD卡上的文件
	 *
	 * @param fileName --- 文件名
	 */
	public static File creatSDFile(String fileName) {

		// If createNewFile fails the error is printed and the File is still returned, pointing at
		// a file that may not exist.
		File file = new File(PROJECT_PATH, fileName);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	/**
	 * 创建SD卡上的目录
	 *
	 * @param directoryName --- 目录名
	 */
	public static File creatSDDir(String directoryName) {
		File dir = new File(PROJECT_PATH, directoryName);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * 判断文件是否存在
	 *
	 * @param fileName --- 文件名
	 */
	public static boolean isFileExist(String fileName) {
		File file = new File(PROJECT_PATH, fileName);
		return file.exists();
	}

	public static String getAbsolutePath(String name) {
		File file = new File(PROJECT_PATH, name);

		return file.getAbsolutePath();
	}

	public static File getFile(String name) {
		return new File(PROJECT_PATH, name);
	}


	public static File getFile(String folderName,String name) {
		// Joins with File.separator in a string; for example folder img and name a.png resolve to
		// PROJECT_PATH/img/a.png.
		return new File(PROJECT_PATH+File.separator+folderName, name);
	}

	/**
	 * 读取文件
	 */
	public static String readFile(String fileName) {
		FileInputStream fis = null;
		try {
			File file = new File(PROJECT_PATH, fileName);
			fis = new FileInputStream(file);
			// The buffer is sized from available(), which for a local file stream is the remaining
			// byte count; decoding uses the platform default charset, matching writeFile's
			// getBytes().
			byte[] b = new byte[fis.available()];
			fis.read(b);
			String text = new String(b);
			System.out.println("读取成功：" + text);
			fis.close();
			return text;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fis);
		}

		return null;
	}

	public static boolean writeFile(String fileName, String text) {
		FileOutputStream fos = null;
		try {
			File file = new File(PROJECT_PATH, fileName);
			if (!file.exists()) {
				// FileOutputStream truncates an existing file, so writeFile replaces the whole
				// content rather than appending.
				file.createNewFile();
			}
			fos = new FileOutputStream(file);
			fos.write(text.getBytes());
			fos.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fos);
		}

		return false;
	}

	public static boolean delete(String fileName) {
		try {
			File file = new File(PROJECT_PATH, fileName);
			// This overload resolves the name under PROJECT_PATH; delete(File) and deleteDir take
			// their paths as given.
			return delete(file);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 删除文件
	 *
	 */
	public static boolean delete(File f) {
		// Returns false for a missing file, so false means either absent or not deleted.
		if (f.exists())
			return f.delete();
		else
			return false;
	}

	public static void deleteDir(String path) {
		File file = new File(path);
		deleteDirWihtFile(file);

	}
	/**
	 * 递归删除文件夹
	 */
	public static void deleteDirWihtFile(File dir) {
		// Children go first because File.delete cannot remove a non-empty directory; the final
		// dir.delete() succeeds only once every child is gone.
		if (dir == null || !dir.exists() || !dir.isDirectory())
			return;
		for (File file : dir.listFiles()) {
			if (file.isFile())
				file.delete();
			else if (file.isDirectory())
				deleteDirWihtFile(file); // 递规的方式删除文件夹
		}
		dir.delete();

	}

	/**
	 * 重命名文件
	 *
	 */
	public static boolean rename(File oldFile, File newFile) {
		return oldFile.renameTo(newFile);
	}

	/**
	 * Close errors are printed, not rethrown, so they never replace the caller's return value.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
