/*
 * Callback taking two strings and an AdCircleProgress widget the receiver can update.
 */
package com.school.banjarahills.util;

import com.app.adprogressbarlib.AdCircleProgress;

public interface IDownloadClick {
    void onVideoDownloadClicked(String fileName, String video_name, AdCircleProgress progressBar);

}
