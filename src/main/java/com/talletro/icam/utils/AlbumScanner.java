/*
 * Scans a folder of alarm images on disk. listAlbums treats each subfolder holding JPG files as an
 * album, newest folder first, and listImages returns one folder's JPG paths, newest first. Folder
 * order comes from DirectoryFilter and FileModifiedComparator, and image order from JpgListFilter
 * and ImageFileComparator. deleteFile removes one file by path.
 */
package com.talletro.icam.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.talletro.icam.model.AlbumEntity;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AlbumScanner {
  private ContentResolver contentResolver = null;
  private Uri imageUri = null;

  public AlbumScanner(Context context) {
    contentResolver = context.getContentResolver();
    imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
  }


  public List listAlbums(String alarmImgDir) {
    List list = new ArrayList();
    File root = new File(alarmImgDir);
    if (!root.exists()) {
      // Creating a missing root means a first call returns an empty list rather than failing.
      root.mkdirs();
    }
    File[] dirs = root.listFiles(new DirectoryFilter());
    // A root that cannot be made or read lists no albums.
    if (dirs == null) {
      dirs = new File[0];
    }
    Arrays.sort(dirs, new FileModifiedComparator());

    for (int i = 0; i < dirs.length; i++) {
      File dir = dirs[i];
      File[] imgFiles = dir.listFiles(new JpgFilter());
      // Directories without JPG files, or that cannot be read, produce no album.
      if (imgFiles != null && imgFiles.length > 0) {
        AlbumEntity album = new AlbumEntity();
        album.setPath(dir.getAbsolutePath());
        album.setFileName(dir.getName());
        // Album time is the folder's own last-modified time as yyyy-MM-dd HH:mm:ss; Locale.ENGLISH
        // keeps Western digits whatever the device locale.
        album.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(
            dir.lastModified())));
        // The cover is the last entry in listFiles order, which this method does not sort.
        album.setFirstImagePath(imgFiles[imgFiles.length - 1].getAbsolutePath());
        album.setCount(imgFiles.length);
        list.add(album);
      }
    }

    return list;
  }

  public List listImages(String imgDir) {
    File dir = new File(imgDir);
    File[] imgFiles = dir.listFiles(new JpgListFilter());
    // A folder that is gone or cannot be read lists no images.
    if (imgFiles == null) {
      imgFiles = new File[0];
    }
    Arrays.sort(imgFiles, new ImageFileComparator());
    List list = new ArrayList();
    for (int j = 0; j < imgFiles.length; j++) {
      File imgFile = imgFiles[j];
      list.add(imgFile.getAbsolutePath());
    }

    return list;
  }

  public void deleteFile(String path) {
    File file = new File(path);
    if (file.exists()) {
      file.delete();
    }
  }
}
