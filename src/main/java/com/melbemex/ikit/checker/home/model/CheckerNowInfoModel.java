/*
 * Plain holder for two verifier figures stored as Strings. Both are null until their setters are
 * called, and nothing here parses or checks their contents.
 */
package com.melbemex.ikit.checker.home.model;

public class CheckerNowInfoModel {
    private String mostVerifiers;
    private String numberOfVerifiers;

    public CheckerNowInfoModel() {
    }

    public String getMostVerifiers() {
        return this.mostVerifiers;
    }

    public String getNumberOfVerifiers() {
        return this.numberOfVerifiers;
    }

    public void setMostVerifiers(String mostVerifiers) {
        this.mostVerifiers = mostVerifiers;
    }

    public void setNumberOfVerifiers(String numberOfVerifiers) {
        this.numberOfVerifiers = numberOfVerifiers;
    }
}
