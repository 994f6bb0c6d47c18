package app.build;

public final class R {
    public static final class AnimIds {
        public static final int a = 2131361801;
        public static final int b = 2131361862;
    }

    public static final class AttrIds {
        public static final int a = 2130968628;
        public static final int b = 2130968743;
        public static final int c = 2130968804;
        public static final int d = 2130968879;
        public static final int e = 2130969167;
        public static final int f = 2130969169;
        public static final int g = 2130969170;
        public static final int h = 2130969171;
        public static final int i = 2130969172;
        public static final int j = 2130969173;
        public static final int k = 2130969174;
        public static final int l = 2130969176;
        public static final int m = 2130969177;
        public static final int n = 2130969178;
        public static final int o = 2130969226;
        public static final int p = 2130969227;
        public static final int q = 2130969648;
        public static final int r = 2130969945;
    }

    public static final class BoolIds {
        public static final int a = 2131099745;
        public static final int b = 2131099746;
        public static final int c = 2131099747;
        public static final int d = 2131099748;
        public static final int e = 2131099749;
        public static final int f = 2131099750;
        public static final int g = 2131099751;
        public static final int h = 2131099752;
        public static final int i = 2131099753;
        public static final int j = 2131099754;
        public static final int k = 2131099755;
        public static final int l = 2131100434;
        public static final int m = 2131100435;
        public static final int n = 2131100454;
        public static final int o = 2131100456;
    }

    public static final class ArrayIds {
        public static final int a = 2131886080;
        public static final int b = 2131886081;
    }

    public static final class ColorIds {
        public static final int a = 2131165303;
        public static final int b = 2131165304;
        public static final int c = 2131165305;
        public static final int d = 2131165306;
        public static final int e = 2131165307;
        public static final int f = 2131165308;
        public static final int g = 2131165309;
        public static final int h = 2131165976;
        public static final int i = 2131165977;
        public static final int j = 2131165978;
        public static final int k = 2131165979;
        public static final int l = 2131165980;
        public static final int m = 2131165981;
        public static final int n = 2131165982;
        public static final int o = 2131165983;
        public static final int p = 2131165984;
        public static final int q = 2131165985;
        public static final int r = 2131165986;
        public static final int s = 2131165987;
        public static final int t = 2131165988;
        public static final int u = 2131165989;
        public static final int v = 2131165990;
    }

    public static final class DrawableIds {
        public static final int A = 2131231132;
        public static final int B = 2131231133;
        public static final int C = 2131231134;
        public static final int D = 2131231135;
        public static final int E = 2131231136;
        public static final int F = 2131231137;
        public static final int G = 2131231138;
        public static final int a = 2131230925;
        public static final int b = 2131230926;
        public static final int c = 2131230927;
        public static final int d = 2131230928;
        public static final int e = 2131230929;
        public static final int f = 2131230930;
        public static final int g = 2131230931;
        public static final int h = 2131230932;
        public static final int i = 2131230933;
        public static final int j = 2131230934;
        public static final int k = 2131230935;
        public static final int l = 2131230936;
        public static final int m = 2131230937;
        public static final int n = 2131230938;
        public static final int o = 2131230939;
        public static final int p = 2131230940;
        public static final int q = 2131230941;
        public static final int r = 2131230942;
        public static final int s = 2131230943;
        public static final int t = 2131230954;
        public static final int u = 2131230955;
        public static final int v = 2131231127;
        public static final int w = 2131231128;
        public static final int x = 2131231129;
        public static final int y = 2131231130;
        public static final int z = 2131231131;
    }

    public static final class IdIds {
        public static final int A = 2131296300;
        public static final int A0 = 2131297162;
        public static final int B = 2131296301;
        public static final int C = 2131296302;
        public static final int D = 2131296303;
        public static final int E = 2131296304;
        public static final int F = 2131296305;
        public static final int G = 2131296306;
        public static final int H = 2131296332;
        public static final int I = 2131296335;
        public static final int J = 2131296342;
        public static final int K = 2131296363;
        public static final int L = 2131296366;
        public static final int M = 2131296369;
        public static final int N = 2131296370;
        public static final int O = 2131296385;
        public static final int P = 2131296386;
        public static final int Q = 2131296396;
        public static final int R = 2131296463;
        public static final int S = 2131296505;
        public static final int T = 2131296522;
        public static final int U = 2131296612;
        public static final int V = 2131296656;
        public static final int W = 2131296658;
        public static final int X = 2131296659;
        public static final int Y = 2131296687;
        public static final int Z = 2131296693;
        public static final int a = 2131296274;
        public static final int a0 = 2131296751;
        public static final int b = 2131296275;
        public static final int b0 = 2131296752;
        public static final int c = 2131296276;
        public static final int c0 = 2131296753;
        public static final int d = 2131296277;
        public static final int d0 = 2131296845;
        public static final int e = 2131296278;
        public static final int e0 = 2131296846;
        public static final int f = 2131296279;
        public static final int f0 = 2131296848;
        public static final int g = 2131296280;
        public static final int g0 = 2131296849;
        public static final int h = 2131296281;
        public static final int h0 = 2131296850;
        public static final int i = 2131296282;
        public static final int i0 = 2131296914;
        public static final int j = 2131296283;
        public static final int j0 = 2131296915;
        public static final int k = 2131296284;
        public static final int k0 = 2131296997;
        public static final int l = 2131296285;
        public static final int l0 = 2131297015;
        public static final int m = 2131296286;
        public static final int m0 = 2131297016;
        public static final int n = 2131296287;
        public static final int n0 = 2131297017;
        public static final int o = 2131296288;
        public static final int o0 = 2131297018;
        public static final int p = 2131296289;
        public static final int p0 = 2131297022;
        public static final int q = 2131296290;
        public static final int q0 = 2131297024;
        public static final int r = 2131296291;
        public static final int r0 = 2131297025;
        public static final int s = 2131296292;
        public static final int s0 = 2131297026;
        public static final int t = 2131296293;
        public static final int t0 = 2131297028;
        public static final int u = 2131296294;
        public static final int u0 = 2131297029;
        public static final int v = 2131296295;
        public static final int v0 = 2131297046;
        public static final int w = 2131296296;
        public static final int w0 = 2131297047;
        public static final int x = 2131296297;
        public static final int x0 = 2131297147;
        public static final int y = 2131296298;
        public static final int y0 = 2131297149;
        public static final int z = 2131296299;
        public static final int z0 = 2131297150;
    }

    public static final class LayoutIds {
        public static final int a = 2131492944;
        public static final int b = 2131493084;
        public static final int c = 2131493085;
        public static final int d = 2131493092;
        public static final int e = 2131493093;
        public static final int f = 2131493097;
        public static final int g = 2131493098;
    }

    public static final class StringIds {
        public static final int a = 2131951776;
        public static final int b = 2131951777;
        public static final int c = 2131951778;
        public static final int d = 2131951779;
        public static final int e = 2131951780;
        public static final int f = 2131951781;
        public static final int g = 2131951782;
        public static final int h = 2131951783;
        public static final int i = 2131951784;
        public static final int j = 2131951785;
        public static final int k = 2131951786;
        public static final int l = 2131951787;
        public static final int m = 2131951788;
        public static final int n = 2131951789;
        public static final int o = 2131951790;
        public static final int p = 2131951791;
        public static final int q = 2131951792;
        public static final int r = 2131951793;
        public static final int s = 2131952370;
    }

    public static final class StyleIds {
        public static final int a = 2132017728;
        public static final int b = 2132017729;
        public static final int c = 2132017731;
        public static final int d = 2132017734;
        public static final int e = 2132017736;
        public static final int f = 2132017907;
        public static final int g = 2132018092;
        public static final int h = 2132018093;
    }

    public static final class StyleableIds {
        public static final int A = 0;
        public static final int B = 1;
        public static final int C = 2;
        public static final int D = 3;
        public static final int E = 4;
        public static final int F = 5;
        public static final int G = 6;
        public static final int H = 7;
        public static final int I = 8;
        public static final int J = 9;
        public static final int K = 10;
        public static final int L = 11;
        public static final int N = 0;
        public static final int O = 1;
        public static final int Q = 0;
        public static final int R = 1;
        public static final int S = 2;
        public static final int U = 0;
        public static final int V = 1;
        public static final int W = 2;
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int e = 3;
        public static final int f = 4;
        public static final int h = 0;
        public static final int i = 1;
        public static final int j = 2;
        public static final int k = 3;
        public static final int l = 4;
        public static final int m = 5;
        public static final int n = 6;
        public static final int p = 0;
        public static final int q = 1;
        public static final int r = 2;
        public static final int s = 3;
        public static final int t = 4;
        public static final int u = 5;
        public static final int v = 6;
        public static final int w = 7;
        public static final int x = 8;
        public static final int y = 9;
        public static final int[] a = {16843173, 16843551, 16844359, 2130968628, 2130969282};
        public static final int[] g = {2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175};
        public static final int[] o = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969167, 2130969176, 2130969177, 2130969178, 2130969945};
        public static final int[] z = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] M = {16843173, 16844052};
        public static final int[] P = {2130968804, 2130969226, 2130969227};
        public static final int[] T = {2130968743, 2130968879, 2130969648};
    }

    public static final class ThemeIds {
        public static final int a = 2132148224;
    }
}
