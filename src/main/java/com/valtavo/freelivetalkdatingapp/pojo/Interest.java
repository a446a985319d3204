package com.valtavo.freelivetalkdatingapp.pojo;

/**
 * An interest shown in the interests grid, and whether it is chosen.
 */
public class Interest {
    private String interest;
    private boolean checked;

    public String getInterest() { return interest; }
    public void setInterest(String interest) { this.interest = interest; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
