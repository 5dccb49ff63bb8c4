/*
 * Describes one step by its name, an int status, a position and the BaseFragment that shows it.
 * The no-argument constructor leaves position and status at 0 and stepName and fragment null.
 */
package com.melbemex.ikit.coder.home.model;

import com.melbemex.ikit.common.base.BaseFragment;

public class CodeInstallStepModel {
    private int position;
    private String stepName;
    private int status;
    private BaseFragment fragment;

    public CodeInstallStepModel() {

    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public int getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }

    public String getStepName() {
        return stepName;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    /**
     * Sets name, status and fragment but leaves position at 0; the type parameter only bounds the
     * argument to BaseFragment subclasses, and the field keeps it as BaseFragment.
     */
    public <T extends BaseFragment> CodeInstallStepModel(String stepName, int status, T fragment) {
        this.stepName = stepName;
        this.fragment = fragment;
        this.status = status;
    }
}
