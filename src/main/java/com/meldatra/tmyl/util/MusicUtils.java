/*
 * Lists .mp3 audio from the device's external media store as Song objects, and formats millisecond
 * durations as minutes and seconds.
 */
package com.meldatra.tmyl.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;

import com.meldatra.tmyl.bean.other.Song;

import java.util.ArrayList;
import java.util.List;

public final class MusicUtils {
    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    public static List<Song> querySongs(Context context) {
        List<Song> tmpList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        // No projection or selection, so every external audio row is read, ordered by TITLE_KEY.
        Cursor cursor = contentResolver.query(Media.EXTERNAL_CONTENT_URI, null, null, null, Media.TITLE_KEY);
        if (null != cursor) {
            try {
            while (cursor.moveToNext()) {
                Song song = new Song();
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(Media.DISPLAY_NAME));
                // The match is case-sensitive and can occur anywhere in the display name, so
                // "x.MP3" is skipped.
                if (displayName.contains(".mp3")) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(Media._ID));
                    String artist = cursor.getString(cursor.getColumnIndexOrThrow(Media.ARTIST));
                    String songName;
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA));
                    int duration = cursor.getInt(cursor.getColumnIndexOrThrow(Media.DURATION));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(Media.SIZE));
                    long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(Media.ALBUM_ID));

                    song.setSinger(artist);
                    song.setPath(data);
                    song.setDuration(duration);
                    song.setSize(size);
                    song.setId(id);
                    song.setAlbumId(albumId);

                    // Files of 800000 bytes or less are left out even when they match.
                    if (size > 800000L) {
                        // Example: "Artist-Title.mp3" gives singer "Artist" and name "Title.mp3".
                        // That overwrites the cursor's artist, keeps the extension in the name,
                        // and ignores any parts after a second hyphen.
                        if (displayName.contains("-")) {
                            String[] split = displayName.split("-");
                            song.setSinger(split[0]);
                            songName = split[1];
                        } else {
                            songName = displayName;
                        }
                        song.setName(songName);
                        tmpList.add(song);
                    }
                }
            }
            } finally {
                // Runs even if a column lookup throws, so the cursor is always closed.
                cursor.close();
            }
        }
        return tmpList;
    }

    /**
     * Example: 65000 ms gives value 65 and second 5, so "1:05". Minutes are not padded or split
     * into hours, so 3725000 ms gives "62:05".
     */
    public static String formatDuration(int duration) {
        // 将毫秒转换成秒
        int value = duration / 1000;
        // 不足一分钟的部分
        int second = value % 60;

        if (second < 10) {
            return (value / 60) + ":0" + second;
        }
        return (value / 60) + ":" + second;
    }
}
