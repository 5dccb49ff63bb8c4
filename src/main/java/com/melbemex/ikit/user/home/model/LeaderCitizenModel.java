/*
 * Mutable holder for one row of complaint statistics, pairing this-month and previous-month
 * figures with area, case and type labels, a list of doubles and three float angles. Apart from
 * plain storage, three getters shape their output: the proportion getter rounds to at most two
 * decimals, and the two accept-count getters turn null into 0. The proportion can be set from a
 * double or from text, where empty text means 0. Count fields mix int, Integer and String types,
 * so a missing value reads as 0 for int fields and null for Integer and String fields, except
 * where a getter substitutes 0.
 */
package com.melbemex.ikit.user.home.model;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * description: 市民投诉
 */
public class LeaderCitizenModel {

    /**
     * areaCode : 
     * areaName : 
     * caseClassId : 
     * caseSource : 
     * count : 0
     * differRatio : 
     * disposeNum : 0
     * endAnge : 0
     * list : []
     * proportion : 255.32
     * scoreName : 
     * startAnge : 0
     * textAnge : 0
     * thisMonthAcceptNum : 
     * thisMonthAcceptNumRatio : 
     * thisMonthAcceptSumNum : 
     * thisMonthComplainNum : 
     * thisMonthComplainRatio :
     * thisMonthComplainGross :
     * thisMonthNum : 
     * thisMonthValidReportNum : 
     * typeName : 
     * upMonthAcceptNum : 
     * upMonthAcceptNumRatio : 
     * upMonthAcceptSumNum : 
     * upMonthComplainNum : 
     * upMonthComplainRatio :
     * upMonthComplainGross :
     * upMonthNum : 
     * upMonthValidReportNum : 0
     */

    private String areaCode;
    private String areaName;
    private String caseClassId;
    private String caseSource;
    private int count;
    private String differRatio;
    private int disposeNum;
    private float endAnge;
    /**
     * getList returns this same list object, so changes a caller makes to it are visible through
     * this model.
     */
    private List<Double> list;
    /**
     * Holds the full-precision value; rounding happens only on read, in getProportion.
     */
    private double proportion;
    private String scoreName;
    private float startAnge;
    private float textAnge;
    /**
     * Integer rather than int, so an absent value can be stored as null; getThisMonthAcceptNum
     * hides that null, but the raw field does not.
     */
    private Integer thisMonthAcceptNum;
    private String thisMonthAcceptNumRatio;
    private Integer thisMonthAcceptSumNum;
    /**
     * A string, unlike the int thisMonthComplainGross below; numeric use needs parsing by the
     * caller.
     */
    private String thisMonthComplainNum;
    private String thisMonthComplainRatio;
    private int thisMonthComplainGross;
    private String thisMonthNum;
    private Integer thisMonthValidReportNum;
    private String typeName;
    private Integer upMonthAcceptNum;
    private String upMonthAcceptNumRatio;
    private Integer upMonthAcceptSumNum;
    private String upMonthComplainNum;
    private String upMonthComplainRatio;
    private int upMonthComplainGross;
    private String upMonthNum;
    /**
     * Primitive int, unlike the Integer this-month counterpart thisMonthValidReportNum, so an
     * unset value reads as 0 here but null there.
     */
    private int upMonthValidReportNum;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCaseClassId() {
        return caseClassId;
    }

    public String getCaseSource() {
        return caseSource;
    }

    public int getCount() {
        return count;
    }

    public String getDifferRatio() {
        return differRatio;
    }

    public int getDisposeNum() {
        return disposeNum;
    }

    public float getEndAnge() {
        return endAnge;
    }

    public List<Double> getList() {
        return list;
    }

    public double getProportion() {
        // Formats with at most two fraction digits and US symbols so the decimal separator is
        // always a dot, which Double.valueOf can read back; under a locale with a comma separator
        // the round trip would not parse. DecimalFormat rounds half-even by default, so 255.3249
        // gives "255.32" and 0.125 gives "0.12".
        DecimalFormat df = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        // Parses the text back, so trailing zeros vanish: 255.0 formats as "255" and returns
        // 255.0. The rounding is redone on every call and never changes the stored field.
        double dui = Double.valueOf(df.format(proportion));
        return dui;
    }

    public String getScoreName() {
        return scoreName;
    }

    public float getStartAnge() {
        return startAnge;
    }

    public float getTextAnge() {
        return textAnge;
    }

    public Integer getThisMonthAcceptNum() {
        // Substitutes 0 for null so callers can unbox the result without a NullPointerException;
        // getThisMonthAcceptSumNum and getThisMonthValidReportNum have no such guard and may
        // return null.
        return thisMonthAcceptNum==null?0:thisMonthAcceptNum;
    }

    public String getThisMonthAcceptNumRatio() {
        return thisMonthAcceptNumRatio;
    }

    public Integer getThisMonthAcceptSumNum() {
        return thisMonthAcceptSumNum;
    }

    public int getThisMonthComplainGross() {
        return thisMonthComplainGross;
    }

    public String getThisMonthComplainNum() {
        return thisMonthComplainNum;
    }

    public String getThisMonthComplainRatio() {
        return thisMonthComplainRatio;
    }

    public String getThisMonthNum() {
        return thisMonthNum;
    }

    public Integer getThisMonthValidReportNum() {
        return thisMonthValidReportNum;
    }

    public String getTypeName() {
        return typeName;
    }

    public Integer getUpMonthAcceptNum() {
        // Same null-to-0 rule as getThisMonthAcceptNum; getUpMonthAcceptSumNum returns its field
        // unguarded.
        return upMonthAcceptNum==null?0:upMonthAcceptNum;
    }

    public String getUpMonthAcceptNumRatio() {
        return upMonthAcceptNumRatio;
    }

    public Integer getUpMonthAcceptSumNum() {
        return upMonthAcceptSumNum;
    }

    public int getUpMonthComplainGross() {
        return upMonthComplainGross;
    }

    public String getUpMonthComplainNum() {
        return upMonthComplainNum;
    }

    public String getUpMonthComplainRatio() {
        return upMonthComplainRatio;
    }

    public String getUpMonthNum() {
        return upMonthNum;
    }

    public int getUpMonthValidReportNum() {
        return upMonthValidReportNum;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCaseClassId(String caseClassId) {
        this.caseClassId = caseClassId;
    }

    public void setCaseSource(String caseSource) {
        this.caseSource = caseSource;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDifferRatio(String differRatio) {
        this.differRatio = differRatio;
    }

    public void setDisposeNum(int disposeNum) {
        this.disposeNum = disposeNum;
    }

    public void setEndAnge(float endAnge) {
        this.endAnge = endAnge;
    }

    public void setList(List<Double> list) {
        this.list = list;
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so both store 0. Any other text goes through
     * Double.valueOf, which throws NumberFormatException for non-numeric input such as "n/a" and
     * ignores surrounding whitespace, so " 12.5 " stores 12.5.
     */
    public void setProportion(String proportion) {
        if (TextUtils.isEmpty(proportion))
            this.proportion = 0;
        else
            this.proportion = Double.valueOf(proportion);
    }

    /**
     * Overload taking the number directly; no rounding is applied on write.
     */
    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public void setStartAnge(float startAnge) {
        this.startAnge = startAnge;
    }

    public void setTextAnge(float textAnge) {
        this.textAnge = textAnge;
    }

    public void setThisMonthAcceptNum(Integer thisMonthAcceptNum) {
        this.thisMonthAcceptNum = thisMonthAcceptNum;
    }

    public void setThisMonthAcceptNumRatio(String thisMonthAcceptNumRatio) {
        this.thisMonthAcceptNumRatio = thisMonthAcceptNumRatio;
    }

    public void setThisMonthAcceptSumNum(Integer thisMonthAcceptSumNum) {
        this.thisMonthAcceptSumNum = thisMonthAcceptSumNum;
    }

    public void setThisMonthComplainGross(int thisMonthComplainGross) {
        this.thisMonthComplainGross = thisMonthComplainGross;
    }

    public void setThisMonthComplainNum(String thisMonthComplainNum) {
        this.thisMonthComplainNum = thisMonthComplainNum;
    }

    public void setThisMonthComplainRatio(String thisMonthComplainRatio) {
        this.thisMonthComplainRatio = thisMonthComplainRatio;
    }

    public void setThisMonthNum(String thisMonthNum) {
        this.thisMonthNum = thisMonthNum;
    }

    public void setThisMonthValidReportNum(Integer thisMonthValidReportNum) {
        this.thisMonthValidReportNum = thisMonthValidReportNum;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpMonthAcceptNum(Integer upMonthAcceptNum) {
        this.upMonthAcceptNum = upMonthAcceptNum;
    }

    public void setUpMonthAcceptNumRatio(String upMonthAcceptNumRatio) {
        this.upMonthAcceptNumRatio = upMonthAcceptNumRatio;
    }

    public void setUpMonthAcceptSumNum(Integer upMonthAcceptSumNum) {
        this.upMonthAcceptSumNum = upMonthAcceptSumNum;
    }

    public void setUpMonthComplainGross(int upMonthComplainGross) {
        this.upMonthComplainGross = upMonthComplainGross;
    }

    public void setUpMonthComplainNum(String upMonthComplainNum) {
        this.upMonthComplainNum = upMonthComplainNum;
    }

    public void setUpMonthComplainRatio(String upMonthComplainRatio) {
        this.upMonthComplainRatio = upMonthComplainRatio;
    }

    public void setUpMonthNum(String upMonthNum) {
        this.upMonthNum = upMonthNum;
    }

    public void setUpMonthValidReportNum(int upMonthValidReportNum) {
        this.upMonthValidReportNum = upMonthValidReportNum;
    }
}
