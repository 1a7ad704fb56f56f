/*
 * Static helpers style a TextView's paint flags, add a transparent indent, or color parts of its
 * text through HTML markup. The two instance methods build red-to-green linear gradients along one
 * axis.
 */
package com.quaviren.dldp.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class AutoLineTextView {
    /**
     * The gradient runs from a/4 to a and is clamped outside that range; with a=200, x below 50 is
     * solid red and x above 200 is solid green.
     */
    public Shader getGradientColorLtoR(float a){
        Shader mShader = new LinearGradient(a/4, 0, a, 0, Color.RED, Color.GREEN, Shader.TileMode.CLAMP);
        return  mShader;
    }

   public Shader getGradientColorTtoB(float a){
       Shader mShader = new LinearGradient(0, a/4, 0, a, Color.RED, Color.GREEN, Shader.TileMode.CLAMP);
       return  mShader;
   }


    /**
     * setFlags replaces every paint flag, so this removes any strike-through set earlier and keeps
     * only underline and anti-aliasing.
     */
    public static void addButtomLine(TextView textView){
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static void addLine(TextView textView){
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint. ANTI_ALIAS_FLAG);
    }

    private void removeLine(TextView textView){
        // Zero clears anti-aliasing along with any line flags.
        textView.getPaint().setFlags(0);
    }

    private void  addCenterLine(TextView textView){
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void addjuchiLine(TextView textView){
        textView.getPaint().setAntiAlias(true);
    }

    /**
     * Prepends two characters and paints them transparent so they reserve indent space; string
     * concatenation turns the existing text into a plain String, dropping any spans it had.
     */
    public static void  setTwoMiss(TextView te){
        int start=0;
        int end=2;
        //生成一个SpannableStringBuilder对象
        SpannableStringBuilder style = new SpannableStringBuilder("缩进" + te.getText());
        //设置文字是透明的，不然两个文字会重合
        style.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        te.setText(style);

    }


    //设置textView部分文字颜色
    public static void setSomeColor(TextView textView, int textColor, String befor, String money, String after) {
        // The int color is written into the markup in decimal, and all strings are inserted
        // unescaped, so any markup characters in them are parsed as HTML.
        String effectMoney = "<font color='" + textColor + "'>" + money + "</font>";
        String myString = befor + effectMoney + after;
        Spanned sp = Html.fromHtml(myString);
        textView.setText(sp);
    }

    public static void setSomeColor2(TextView textView, int textColor, String befor, String money1,String center, String money2, String after) {
        String effectMoney1 = "<font color='" + textColor + "'>" + money1 + "</font>";
        String effectMoney2 = "<font color='" + textColor + "'>" + money2 + "</font>";
        String myString = befor + effectMoney1+center + effectMoney2 + after;
        Spanned sp = Html.fromHtml(myString);
        textView.setText(sp);
    }


}
