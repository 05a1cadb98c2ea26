/*
 * Holds two mutable strings that the constructor sets together and that can be read or replaced
 * one at a time.
 */
package com.torvanor.Model;

public class StartBean {

    String Text1;
    String Text2;

    public StartBean(String text1, String text2) {

        this.Text1 = text1;
        this.Text2 = text2;
    }


    public String getText1() {
        return Text1;
    }

    public void setText1(String text1) {
        Text1 = text1;
    }

    public String getText2() {
        return Text2;
    }

    public void setText2(String text2) {
        Text2 = text2;
    }


}
