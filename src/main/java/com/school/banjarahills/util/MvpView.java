/*
 * View callbacks for login, error text, and showing or hiding progress.
 */
package com.school.banjarahills.util;

public interface MvpView {

    public void login();

    public void errorMsg(String msg);

    public void showProgress();

    public void hideProgress();

}
