package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.UdfBO;

import java.io.Serializable;

/**
 * MSPTemplate templates for Microsoft Project, mapping user-defined fields by index.
 */
public class MSPTemplate extends UdfBO implements Serializable
{
    
    public void setUdfMapResourceDate7(String s) throws PhoenixException
    {
        int v;

        v = 145;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceDate8(String s) throws PhoenixException
    {
        int v;

        v = 146;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceDate9(String s) throws PhoenixException
    {
        int v;

        v = 147;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceDate10(String s) throws PhoenixException
    {
        int v;

        v = 148;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceDuration1(String s) throws PhoenixException
    {
        int v;

        v = 149;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceDuration2(String s) throws PhoenixException
    {
        int v;

        v = 150;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceDuration3(String s) throws PhoenixException
    {
        int v;

        v = 151;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceDuration4(String s) throws PhoenixException
    {
        int v;

        v = 152;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceDuration5(String s) throws PhoenixException
    {
        int v;

        v = 153;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceDuration6(String s) throws PhoenixException
    {
        int v;

        v = 154;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceDuration7(String s) throws PhoenixException
    {
        int v;

        v = 155;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceDuration8(String s) throws PhoenixException
    {
        int v;

        v = 156;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceDuration9(String s) throws PhoenixException
    {
        int v;

        v = 157;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceDuration10(String s) throws PhoenixException
    {
        int v;

        v = 158;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline1Cost(String s) throws PhoenixException
    {
        int v;

        v = 159;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline2Cost(String s) throws PhoenixException
    {
        int v;

        v = 160;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline3Cost(String s) throws PhoenixException
    {
        int v;

        v = 161;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline4Cost(String s) throws PhoenixException
    {
        int v;

        v = 162;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline5Cost(String s) throws PhoenixException
    {
        int v;

        v = 163;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline6Cost(String s) throws PhoenixException
    {
        int v;

        v = 164;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline7Cost(String s) throws PhoenixException
    {
        int v;

        v = 165;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline8Cost(String s) throws PhoenixException
    {
        int v;

        v = 166;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline9Cost(String s) throws PhoenixException
    {
        int v;

        v = 167;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline10Cost(String s) throws PhoenixException
    {
        int v;

        v = 168;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline1Work(String s) throws PhoenixException
    {
        int v;

        v = 169;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline2Work(String s) throws PhoenixException
    {
        int v;

        v = 170;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline3Work(String s) throws PhoenixException
    {
        int v;

        v = 171;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline4Work(String s) throws PhoenixException
    {
        int v;

        v = 172;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline5Work(String s) throws PhoenixException
    {
        int v;

        v = 173;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline6Work(String s) throws PhoenixException
    {
        int v;

        v = 174;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline7Work(String s) throws PhoenixException
    {
        int v;

        v = 175;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline8Work(String s) throws PhoenixException
    {
        int v;

        v = 176;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline9Work(String s) throws PhoenixException
    {
        int v;

        v = 177;

        setUdfValue( v, s );

    }
    
    public void setUdfMapResourceBaseline10Work(String s) throws PhoenixException
    {
        int v;

        v = 178;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText1(String s) throws PhoenixException
    {
        int v;

        v = 179;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText2(String s) throws PhoenixException
    {
        int v;

        v = 180;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText3(String s) throws PhoenixException
    {
        int v;

        v = 181;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText4(String s) throws PhoenixException
    {
        int v;

        v = 182;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText5(String s) throws PhoenixException
    {
        int v;

        v = 183;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText6(String s) throws PhoenixException
    {
        int v;

        v = 184;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText7(String s) throws PhoenixException
    {
        int v;

        v = 185;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText8(String s) throws PhoenixException
    {
        int v;

        v = 186;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText9(String s) throws PhoenixException
    {
        int v;

        v = 187;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText10(String s) throws PhoenixException
    {
        int v;

        v = 188;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText11(String s) throws PhoenixException
    {
        int v;

        v = 189;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText12(String s) throws PhoenixException
    {
        int v;

        v = 190;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText13(String s) throws PhoenixException
    {
        int v;

        v = 191;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText14(String s) throws PhoenixException
    {
        int v;

        v = 192;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText15(String s) throws PhoenixException
    {
        int v;

        v = 193;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText16(String s) throws PhoenixException
    {
        int v;

        v = 194;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText17(String s) throws PhoenixException
    {
        int v;

        v = 195;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText18(String s) throws PhoenixException
    {
        int v;

        v = 196;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText19(String s) throws PhoenixException
    {
        int v;

        v = 197;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText20(String s) throws PhoenixException
    {
        int v;

        v = 198;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText21(String s) throws PhoenixException
    {
        int v;

        v = 199;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText22(String s) throws PhoenixException
    {
        int v;

        v = 200;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText23(String s) throws PhoenixException
    {
        int v;

        v = 201;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText24(String s) throws PhoenixException
    {
        int v;

        v = 202;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText25(String s) throws PhoenixException
    {
        int v;

        v = 203;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText26(String s) throws PhoenixException
    {
        int v;

        v = 204;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText27(String s) throws PhoenixException
    {
        int v;

        v = 205;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText28(String s) throws PhoenixException
    {
        int v;

        v = 206;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText29(String s) throws PhoenixException
    {
        int v;

        v = 207;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsText30(String s) throws PhoenixException
    {
        int v;

        v = 208;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber1(String s) throws PhoenixException
    {
        int v;

        v = 209;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber2(String s) throws PhoenixException
    {
        int v;

        v = 210;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber3(String s) throws PhoenixException
    {
        int v;

        v = 211;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber4(String s) throws PhoenixException
    {
        int v;

        v = 212;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber5(String s) throws PhoenixException
    {
        int v;

        v = 213;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber6(String s) throws PhoenixException
    {
        int v;

        v = 214;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber7(String s) throws PhoenixException
    {
        int v;

        v = 215;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber8(String s) throws PhoenixException
    {
        int v;

        v = 216;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber9(String s) throws PhoenixException
    {
        int v;

        v = 217;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber10(String s) throws PhoenixException
    {
        int v;

        v = 218;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber11(String s) throws PhoenixException
    {
        int v;

        v = 219;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber12(String s) throws PhoenixException
    {
        int v;

        v = 220;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber13(String s) throws PhoenixException
    {
        int v;

        v = 221;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber14(String s) throws PhoenixException
    {
        int v;

        v = 222;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber15(String s) throws PhoenixException
    {
        int v;

        v = 223;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber16(String s) throws PhoenixException
    {
        int v;

        v = 224;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber17(String s) throws PhoenixException
    {
        int v;

        v = 225;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber18(String s) throws PhoenixException
    {
        int v;

        v = 226;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber19(String s) throws PhoenixException
    {
        int v;

        v = 227;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsNumber20(String s) throws PhoenixException
    {
        int v;

        v = 228;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag1(String s) throws PhoenixException
    {
        int v;

        v = 229;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag2(String s) throws PhoenixException
    {
        int v;

        v = 230;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag3(String s) throws PhoenixException
    {
        int v;

        v = 231;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag4(String s) throws PhoenixException
    {
        int v;

        v = 232;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag5(String s) throws PhoenixException
    {
        int v;

        v = 233;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag6(String s) throws PhoenixException
    {
        int v;

        v = 234;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag7(String s) throws PhoenixException
    {
        int v;

        v = 235;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag8(String s) throws PhoenixException
    {
        int v;

        v = 236;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag9(String s) throws PhoenixException
    {
        int v;

        v = 237;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag10(String s) throws PhoenixException
    {
        int v;

        v = 238;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag11(String s) throws PhoenixException
    {
        int v;

        v = 239;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag12(String s) throws PhoenixException
    {
        int v;

        v = 240;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag13(String s) throws PhoenixException
    {
        int v;

        v = 241;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag14(String s) throws PhoenixException
    {
        int v;

        v = 242;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag15(String s) throws PhoenixException
    {
        int v;

        v = 243;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag16(String s) throws PhoenixException
    {
        int v;

        v = 244;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag17(String s) throws PhoenixException
    {
        int v;

        v = 245;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag18(String s) throws PhoenixException
    {
        int v;

        v = 246;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag19(String s) throws PhoenixException
    {
        int v;

        v = 247;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFlag20(String s) throws PhoenixException
    {
        int v;

        v = 248;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsStart1(String s) throws PhoenixException
    {
    	int v;

        v = 249;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsStart2(String s) throws PhoenixException
    {
        int v;

        v = 250;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsStart3(String s) throws PhoenixException
    {
        int v;

        v = 251;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsStart4(String s) throws PhoenixException
    {
        int v;

        v = 252;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsStart5(String s) throws PhoenixException
    {
        int v;

        v = 253;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsStart6(String s) throws PhoenixException
    {
        int v;

        v = 254;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsStart7(String s) throws PhoenixException
    {
        int v;

        v = 255;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsStart8(String s) throws PhoenixException
    {
        int v;

        v = 256;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsStart9(String s) throws PhoenixException
    {
        int v;

        v = 257;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsStart10(String s) throws PhoenixException
    {
        int v;

        v = 258;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFinish1(String s) throws PhoenixException
    {
        int v;

        v = 259;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFinish2(String s) throws PhoenixException
    {
        int v;

        v = 260;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFinish3(String s) throws PhoenixException
    {
        int v;

        v = 261;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFinish4(String s) throws PhoenixException
    {
        int v;

        v = 262;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFinish5(String s) throws PhoenixException
    {
        int v;

        v = 263;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFinish6(String s) throws PhoenixException
    {
        int v;

        v = 264;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFinish7(String s) throws PhoenixException
    {
        int v;

        v = 265;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFinish8(String s) throws PhoenixException
    {
        int v;

        v = 266;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFinish9(String s) throws PhoenixException
    {
        int v;

        v = 267;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsFinish10(String s) throws PhoenixException
    {
        int v;

        v = 268;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsCost1(String s) throws PhoenixException
    {
        int v;

        v = 269;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsCost2(String s) throws PhoenixException
    {
        int v;

        v = 270;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsCost3(String s) throws PhoenixException
    {
        int v;

        v = 271;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsCost4(String s) throws PhoenixException
    {
        int v;

        v = 272;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsCost5(String s) throws PhoenixException
    {
        int v;

        v = 273;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsCost6(String s) throws PhoenixException
    {
        int v;

        v = 274;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsCost7(String s) throws PhoenixException
    {
        int v;

        v = 275;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsCost8(String s) throws PhoenixException
    {
        int v;

        v = 276;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsCost9(String s) throws PhoenixException
    {
        int v;

        v = 277;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsCost10(String s) throws PhoenixException
    {
        int v;

        v = 278;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsDate1(String s) throws PhoenixException
    {
        int v;

        v = 279;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsDate2(String s) throws PhoenixException
    {
        int v;

        v = 280;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsDate3(String s) throws PhoenixException
    {
        int v;

        v = 281;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsDate4(String s) throws PhoenixException
    {
        int v;

        v = 282;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsDate5(String s) throws PhoenixException
    {
        int v;

        v = 283;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsDate6(String s) throws PhoenixException
    {
        int v;

        v = 284;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsDate7(String s) throws PhoenixException
    {
        int v;

        v = 285;

        setUdfValue( v, s );

    }
    
    public void setUdfMapWbsDate8(String s) throws PhoenixException
    {
        int v;

        v = 286;

        setUdfValue( v, s );

    }
}
