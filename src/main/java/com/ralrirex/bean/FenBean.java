/*
 * Holds a fen string and a select flag, which is false until setSelect is called, behind plain
 * getters and setters.
 */
package com.ralrirex.bean;

public class FenBean {
    private String fen;
    private boolean select;

    public String getFen() {
        return fen;
    }

    public void setFen(String fen) {
        this.fen = fen;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
