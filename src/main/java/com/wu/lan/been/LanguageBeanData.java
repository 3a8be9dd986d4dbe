/*
 * Holds a name, a number kept as text, and a check flag, with plain getters and setters.
 */
package com.wu.lan.been;

public class LanguageBeanData {
    private String name;
    private String number;
    private Boolean isCheck;

    public LanguageBeanData(String name, String number, Boolean isCheck) {
        this.name = name;
        this.number = number;
        this.isCheck = isCheck;
    }

    /**
     * Returns the boxed flag as stored, so it is null when the object was built with null, and
     * unboxing it then throws.
     */
    public Boolean getCheck() {
        return isCheck;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
