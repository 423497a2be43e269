/*
 * Produces one value per request through the single b() method, and the kind fixed at construction
 * decides which value that is. Cases 0 to 18 each have their own branch, and every other kind
 * falls through to createStore. Some branches return constants or build small fresh graphics
 * objects. Others ask whether a service check returns 0, look up SQLite methods by reflection or
 * pick a com.mimezo.wh.k mode. The heavier work sits in three private helpers: buildRegistry
 * collects 1470 static entries into an insertion-ordered map, createBarcodeScanner assembles a zzh
 * from a looked-up component, and createStore wraps a value from a provider that is created once
 * and kept in a static field. The class holds no state besides kind, so any reuse between calls
 * comes from the static fields it reads.
 */
package com.mimezo.bi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.CancellationSignal;
import android.text.TextPaint;

import com.google.mlkit.vision.barcode.internal.zzh;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.mimezo.api2.b4;
import com.mimezo.api2.d3;
import com.mimezo.api2.e5;
import com.mimezo.api2.h5;
import com.mimezo.api2.h7;
import com.mimezo.api2.i5;
import com.mimezo.api2.j3;
import com.mimezo.api2.k4;
import com.mimezo.api2.k6;
import com.mimezo.api2.l3;
import com.mimezo.api2.l7;
import com.mimezo.api2.n6;
import com.mimezo.api2.p5;
import com.mimezo.api2.p6;
import com.mimezo.api2.t3;
import com.mimezo.api2.t5;
import com.mimezo.api2.t6;
import com.mimezo.api2.u4;
import com.mimezo.api2.v4;
import com.mimezo.api2.w5;
import com.mimezo.api2.w7;
import com.mimezo.api2.x3;
import com.mimezo.api2.z3;
import com.mimezo.messenger.R;
import com.mimezo.messenger.voip.VideoCapturerDevice;
import com.mimezo.schema.a1;
import com.mimezo.schema.a2;
import com.mimezo.schema.a3;
import com.mimezo.schema.a4;
import com.mimezo.schema.a5;
import com.mimezo.schema.a6;
import com.mimezo.schema.a7;
import com.mimezo.schema.a9;
import com.mimezo.schema.aa;
import com.mimezo.schema.ab;
import com.mimezo.schema.ac;
import com.mimezo.schema.ad;
import com.mimezo.schema.ae;
import com.mimezo.schema.ag;
import com.mimezo.schema.ah;
import com.mimezo.schema.ai;
import com.mimezo.schema.aj;
import com.mimezo.schema.al;
import com.mimezo.schema.am;
import com.mimezo.schema.an;
import com.mimezo.schema.ao;
import com.mimezo.schema.ap;
import com.mimezo.schema.aq;
import com.mimezo.schema.ar;
import com.mimezo.schema.as;
import com.mimezo.schema.at;
import com.mimezo.schema.au;
import com.mimezo.schema.av;
import com.mimezo.schema.aw;
import com.mimezo.schema.ax;
import com.mimezo.schema.ay;
import com.mimezo.schema.b1;
import com.mimezo.schema.b2;
import com.mimezo.schema.b3;
import com.mimezo.schema.b5;
import com.mimezo.schema.b6;
import com.mimezo.schema.b7;
import com.mimezo.schema.b9;
import com.mimezo.schema.ba;
import com.mimezo.schema.bb;
import com.mimezo.schema.bc;
import com.mimezo.schema.bd;
import com.mimezo.schema.be;
import com.mimezo.schema.bf;
import com.mimezo.schema.bg;
import com.mimezo.schema.bh;
import com.mimezo.schema.bi;
import com.mimezo.schema.bj;
import com.mimezo.schema.bk;
import com.mimezo.schema.bl;
import com.mimezo.schema.bn;
import com.mimezo.schema.bo;
import com.mimezo.schema.bp;
import com.mimezo.schema.bq;
import com.mimezo.schema.br;
import com.mimezo.schema.bs;
import com.mimezo.schema.bu;
import com.mimezo.schema.bv;
import com.mimezo.schema.bw;
import com.mimezo.schema.bx;
import com.mimezo.schema.bz;
import com.mimezo.schema.c1;
import com.mimezo.schema.c2;
import com.mimezo.schema.c3;
import com.mimezo.schema.c4;
import com.mimezo.schema.c5;
import com.mimezo.schema.c6;
import com.mimezo.schema.c7;
import com.mimezo.schema.c8;
import com.mimezo.schema.ca;
import com.mimezo.schema.cb;
import com.mimezo.schema.cc;
import com.mimezo.schema.cd;
import com.mimezo.schema.cg;
import com.mimezo.schema.ch;
import com.mimezo.schema.ci;
import com.mimezo.schema.cj;
import com.mimezo.schema.ck;
import com.mimezo.schema.cl;
import com.mimezo.schema.cm;
import com.mimezo.schema.cn;
import com.mimezo.schema.co;
import com.mimezo.schema.cp;
import com.mimezo.schema.cq;
import com.mimezo.schema.cr;
import com.mimezo.schema.cs;
import com.mimezo.schema.ct;
import com.mimezo.schema.cu;
import com.mimezo.schema.cv;
import com.mimezo.schema.cw;
import com.mimezo.schema.cx;
import com.mimezo.schema.cy;
import com.mimezo.schema.cz;
import com.mimezo.schema.d1;
import com.mimezo.schema.d2;
import com.mimezo.schema.d4;
import com.mimezo.schema.d5;
import com.mimezo.schema.d6;
import com.mimezo.schema.d7;
import com.mimezo.schema.d8;
import com.mimezo.schema.d9;
import com.mimezo.schema.da;
import com.mimezo.schema.db;
import com.mimezo.schema.dc;
import com.mimezo.schema.dd;
import com.mimezo.schema.de;
import com.mimezo.schema.df;
import com.mimezo.schema.dg;
import com.mimezo.schema.dh;
import com.mimezo.schema.dj;
import com.mimezo.schema.dk;
import com.mimezo.schema.dl;
import com.mimezo.schema.dm;
import com.mimezo.schema.dn;
import com.mimezo.schema.dp;
import com.mimezo.schema.dq;
import com.mimezo.schema.ds;
import com.mimezo.schema.dt;
import com.mimezo.schema.du;
import com.mimezo.schema.dv;
import com.mimezo.schema.dw;
import com.mimezo.schema.dx;
import com.mimezo.schema.dy;
import com.mimezo.schema.e1;
import com.mimezo.schema.e3;
import com.mimezo.schema.e4;
import com.mimezo.schema.e6;
import com.mimezo.schema.e7;
import com.mimezo.schema.ea;
import com.mimezo.schema.eb;
import com.mimezo.schema.ec;
import com.mimezo.schema.ee;
import com.mimezo.schema.ef;
import com.mimezo.schema.eg;
import com.mimezo.schema.eh;
import com.mimezo.schema.ei;
import com.mimezo.schema.ej;
import com.mimezo.schema.ek;
import com.mimezo.schema.em;
import com.mimezo.schema.en;
import com.mimezo.schema.eo;
import com.mimezo.schema.ep;
import com.mimezo.schema.eq;
import com.mimezo.schema.es;
import com.mimezo.schema.et;
import com.mimezo.schema.eu;
import com.mimezo.schema.ev;
import com.mimezo.schema.ew;
import com.mimezo.schema.ex;
import com.mimezo.schema.ey;
import com.mimezo.schema.ez;
import com.mimezo.schema.f0;
import com.mimezo.schema.f1;
import com.mimezo.schema.f2;
import com.mimezo.schema.f3;
import com.mimezo.schema.f4;
import com.mimezo.schema.f5;
import com.mimezo.schema.f6;
import com.mimezo.schema.f7;
import com.mimezo.schema.f8;
import com.mimezo.schema.fb;
import com.mimezo.schema.fd;
import com.mimezo.schema.fe;
import com.mimezo.schema.ff;
import com.mimezo.schema.fg;
import com.mimezo.schema.fh;
import com.mimezo.schema.fi;
import com.mimezo.schema.fj;
import com.mimezo.schema.fk;
import com.mimezo.schema.fl;
import com.mimezo.schema.fm;
import com.mimezo.schema.fn;
import com.mimezo.schema.fo;
import com.mimezo.schema.fp;
import com.mimezo.schema.fq;
import com.mimezo.schema.fs;
import com.mimezo.schema.fu;
import com.mimezo.schema.fv;
import com.mimezo.schema.fw;
import com.mimezo.schema.fx;
import com.mimezo.schema.fy;
import com.mimezo.schema.fz;
import com.mimezo.schema.g0;
import com.mimezo.schema.g1;
import com.mimezo.schema.g3;
import com.mimezo.schema.g4;
import com.mimezo.schema.g5;
import com.mimezo.schema.g6;
import com.mimezo.schema.g7;
import com.mimezo.schema.g9;
import com.mimezo.schema.ga;
import com.mimezo.schema.gb;
import com.mimezo.schema.gd;
import com.mimezo.schema.ge;
import com.mimezo.schema.gf;
import com.mimezo.schema.gg;
import com.mimezo.schema.gh;
import com.mimezo.schema.gi;
import com.mimezo.schema.gj;
import com.mimezo.schema.gk;
import com.mimezo.schema.gl;
import com.mimezo.schema.gm;
import com.mimezo.schema.gn;
import com.mimezo.schema.go;
import com.mimezo.schema.gp;
import com.mimezo.schema.gq;
import com.mimezo.schema.gr;
import com.mimezo.schema.gs;
import com.mimezo.schema.gt;
import com.mimezo.schema.gu;
import com.mimezo.schema.gv;
import com.mimezo.schema.gw;
import com.mimezo.schema.gx;
import com.mimezo.schema.gy;
import com.mimezo.schema.gz;
import com.mimezo.schema.h0;
import com.mimezo.schema.h1;
import com.mimezo.schema.h2;
import com.mimezo.schema.h3;
import com.mimezo.schema.h4;
import com.mimezo.schema.h6;
import com.mimezo.schema.h8;
import com.mimezo.schema.ha;
import com.mimezo.schema.hb;
import com.mimezo.schema.hc;
import com.mimezo.schema.hd;
import com.mimezo.schema.he;
import com.mimezo.schema.hf;
import com.mimezo.schema.hg;
import com.mimezo.schema.hh;
import com.mimezo.schema.hi;
import com.mimezo.schema.hj;
import com.mimezo.schema.hl;
import com.mimezo.schema.hm;
import com.mimezo.schema.hn;
import com.mimezo.schema.ho;
import com.mimezo.schema.hp;
import com.mimezo.schema.hq;
import com.mimezo.schema.hs;
import com.mimezo.schema.ht;
import com.mimezo.schema.hu;
import com.mimezo.schema.hv;
import com.mimezo.schema.hx;
import com.mimezo.schema.hy;
import com.mimezo.schema.hz;
import com.mimezo.schema.i1;
import com.mimezo.schema.i3;
import com.mimezo.schema.i4;
import com.mimezo.schema.i6;
import com.mimezo.schema.i7;
import com.mimezo.schema.i8;
import com.mimezo.schema.i9;
import com.mimezo.schema.ia;
import com.mimezo.schema.ib;
import com.mimezo.schema.ic;
import com.mimezo.schema.id;
import com.mimezo.schema.ie;
import com.mimezo.schema.ig;
import com.mimezo.schema.ih;
import com.mimezo.schema.ii;
import com.mimezo.schema.ij;
import com.mimezo.schema.ik;
import com.mimezo.schema.il;
import com.mimezo.schema.im;
import com.mimezo.schema.in;
import com.mimezo.schema.io_2;
import com.mimezo.schema.ip;
import com.mimezo.schema.iq;
import com.mimezo.schema.ir;
import com.mimezo.schema.iu;
import com.mimezo.schema.iv;
import com.mimezo.schema.iw;
import com.mimezo.schema.ix;
import com.mimezo.schema.iy;
import com.mimezo.schema.iz;
import com.mimezo.schema.j0;
import com.mimezo.schema.j1;
import com.mimezo.schema.j2;
import com.mimezo.schema.j4;
import com.mimezo.schema.j5;
import com.mimezo.schema.j6;
import com.mimezo.schema.j9;
import com.mimezo.schema.ja;
import com.mimezo.schema.jb;
import com.mimezo.schema.jc;
import com.mimezo.schema.jd;
import com.mimezo.schema.jg;
import com.mimezo.schema.jh;
import com.mimezo.schema.ji;
import com.mimezo.schema.jj;
import com.mimezo.schema.jk;
import com.mimezo.schema.jm;
import com.mimezo.schema.jn;
import com.mimezo.schema.jo;
import com.mimezo.schema.jp;
import com.mimezo.schema.jq;
import com.mimezo.schema.jr;
import com.mimezo.schema.js;
import com.mimezo.schema.jt;
import com.mimezo.schema.ju;
import com.mimezo.schema.jv;
import com.mimezo.schema.jw;
import com.mimezo.schema.jx;
import com.mimezo.schema.jz;
import com.mimezo.schema.k0;
import com.mimezo.schema.k1;
import com.mimezo.schema.k2;
import com.mimezo.schema.k3;
import com.mimezo.schema.k5;
import com.mimezo.schema.k7;
import com.mimezo.schema.ka;
import com.mimezo.schema.kb;
import com.mimezo.schema.kc;
import com.mimezo.schema.kd;
import com.mimezo.schema.ke;
import com.mimezo.schema.kf;
import com.mimezo.schema.kg;
import com.mimezo.schema.kh;
import com.mimezo.schema.ki;
import com.mimezo.schema.kj;
import com.mimezo.schema.kk;
import com.mimezo.schema.kl;
import com.mimezo.schema.kn;
import com.mimezo.schema.ko;
import com.mimezo.schema.kp;
import com.mimezo.schema.kq;
import com.mimezo.schema.kr;
import com.mimezo.schema.ks;
import com.mimezo.schema.kt;
import com.mimezo.schema.ku;
import com.mimezo.schema.kv;
import com.mimezo.schema.kw;
import com.mimezo.schema.kx;
import com.mimezo.schema.ky;
import com.mimezo.schema.kz;
import com.mimezo.schema.l0;
import com.mimezo.schema.l1;
import com.mimezo.schema.l4;
import com.mimezo.schema.l5;
import com.mimezo.schema.l6;
import com.mimezo.schema.l8;
import com.mimezo.schema.l9;
import com.mimezo.schema.la;
import com.mimezo.schema.lc;
import com.mimezo.schema.ld;
import com.mimezo.schema.le;
import com.mimezo.schema.lg;
import com.mimezo.schema.lh;
import com.mimezo.schema.li;
import com.mimezo.schema.ll;
import com.mimezo.schema.lm;
import com.mimezo.schema.ln;
import com.mimezo.schema.lo;
import com.mimezo.schema.lp;
import com.mimezo.schema.lq;
import com.mimezo.schema.ls;
import com.mimezo.schema.lt;
import com.mimezo.schema.lu;
import com.mimezo.schema.lv;
import com.mimezo.schema.lw;
import com.mimezo.schema.lx;
import com.mimezo.schema.ly;
import com.mimezo.schema.m0;
import com.mimezo.schema.m1;
import com.mimezo.schema.m3;
import com.mimezo.schema.m4;
import com.mimezo.schema.m5;
import com.mimezo.schema.m6;
import com.mimezo.schema.m7;
import com.mimezo.schema.m8;
import com.mimezo.schema.mb;
import com.mimezo.schema.mc;
import com.mimezo.schema.md;
import com.mimezo.schema.mf;
import com.mimezo.schema.mh;
import com.mimezo.schema.mi;
import com.mimezo.schema.mk;
import com.mimezo.schema.ml;
import com.mimezo.schema.mm;
import com.mimezo.schema.mn;
import com.mimezo.schema.mo;
import com.mimezo.schema.mp;
import com.mimezo.schema.mq;
import com.mimezo.schema.ms;
import com.mimezo.schema.mt;
import com.mimezo.schema.mu;
import com.mimezo.schema.mv;
import com.mimezo.schema.mw;
import com.mimezo.schema.mx;
import com.mimezo.schema.my;
import com.mimezo.schema.mz;
import com.mimezo.schema.n0;
import com.mimezo.schema.n1;
import com.mimezo.schema.n2;
import com.mimezo.schema.n3;
import com.mimezo.schema.n4;
import com.mimezo.schema.n5;
import com.mimezo.schema.n7;
import com.mimezo.schema.n8;
import com.mimezo.schema.n9;
import com.mimezo.schema.na;
import com.mimezo.schema.nd;
import com.mimezo.schema.ne;
import com.mimezo.schema.nf;
import com.mimezo.schema.ng;
import com.mimezo.schema.nh;
import com.mimezo.schema.ni;
import com.mimezo.schema.nj;
import com.mimezo.schema.nk;
import com.mimezo.schema.nm;
import com.mimezo.schema.nn;
import com.mimezo.schema.no;
import com.mimezo.schema.np;
import com.mimezo.schema.nq;
import com.mimezo.schema.nr;
import com.mimezo.schema.ns;
import com.mimezo.schema.nt;
import com.mimezo.schema.nu;
import com.mimezo.schema.nv;
import com.mimezo.schema.nw;
import com.mimezo.schema.nx;
import com.mimezo.schema.nz;
import com.mimezo.schema.o0;
import com.mimezo.schema.o1;
import com.mimezo.schema.o2;
import com.mimezo.schema.o3;
import com.mimezo.schema.o4;
import com.mimezo.schema.o5;
import com.mimezo.schema.o6;
import com.mimezo.schema.o7;
import com.mimezo.schema.o8;
import com.mimezo.schema.oa;
import com.mimezo.schema.ob;
import com.mimezo.schema.oc;
import com.mimezo.schema.od;
import com.mimezo.schema.of;
import com.mimezo.schema.oi;
import com.mimezo.schema.oj;
import com.mimezo.schema.ol;
import com.mimezo.schema.om;
import com.mimezo.schema.on;
import com.mimezo.schema.oo;
import com.mimezo.schema.op;
import com.mimezo.schema.oq;
import com.mimezo.schema.or;
import com.mimezo.schema.os;
import com.mimezo.schema.ou;
import com.mimezo.schema.ov;
import com.mimezo.schema.ow;
import com.mimezo.schema.ox;
import com.mimezo.schema.oy;
import com.mimezo.schema.oz;
import com.mimezo.schema.p1;
import com.mimezo.schema.p2;
import com.mimezo.schema.p3;
import com.mimezo.schema.p4;
import com.mimezo.schema.p7;
import com.mimezo.schema.p9;
import com.mimezo.schema.pa;
import com.mimezo.schema.pc;
import com.mimezo.schema.pd;
import com.mimezo.schema.pe;
import com.mimezo.schema.pg;
import com.mimezo.schema.ph;
import com.mimezo.schema.pi;
import com.mimezo.schema.pj;
import com.mimezo.schema.pk;
import com.mimezo.schema.pm;
import com.mimezo.schema.pn;
import com.mimezo.schema.po;
import com.mimezo.schema.pp;
import com.mimezo.schema.pq;
import com.mimezo.schema.pr;
import com.mimezo.schema.ps;
import com.mimezo.schema.pt;
import com.mimezo.schema.pu;
import com.mimezo.schema.pv;
import com.mimezo.schema.pw;
import com.mimezo.schema.px;
import com.mimezo.schema.q0;
import com.mimezo.schema.q1;
import com.mimezo.schema.q2;
import com.mimezo.schema.q3;
import com.mimezo.schema.q4;
import com.mimezo.schema.q5;
import com.mimezo.schema.q6;
import com.mimezo.schema.q7;
import com.mimezo.schema.q8;
import com.mimezo.schema.q9;
import com.mimezo.schema.qa;
import com.mimezo.schema.qb;
import com.mimezo.schema.qc;
import com.mimezo.schema.qd;
import com.mimezo.schema.qe;
import com.mimezo.schema.qg;
import com.mimezo.schema.qh;
import com.mimezo.schema.qi;
import com.mimezo.schema.qj;
import com.mimezo.schema.qk;
import com.mimezo.schema.qm;
import com.mimezo.schema.qn;
import com.mimezo.schema.qo;
import com.mimezo.schema.qp;
import com.mimezo.schema.qq;
import com.mimezo.schema.qr;
import com.mimezo.schema.qs;
import com.mimezo.schema.qt;
import com.mimezo.schema.qu;
import com.mimezo.schema.qv;
import com.mimezo.schema.qw;
import com.mimezo.schema.qx;
import com.mimezo.schema.qy;
import com.mimezo.schema.qz;
import com.mimezo.schema.r0;
import com.mimezo.schema.r1;
import com.mimezo.schema.r2;
import com.mimezo.schema.r3;
import com.mimezo.schema.r4;
import com.mimezo.schema.r5;
import com.mimezo.schema.r6;
import com.mimezo.schema.r7;
import com.mimezo.schema.r8;
import com.mimezo.schema.r9;
import com.mimezo.schema.ra;
import com.mimezo.schema.rb;
import com.mimezo.schema.rd;
import com.mimezo.schema.rf;
import com.mimezo.schema.rg;
import com.mimezo.schema.rh;
import com.mimezo.schema.ri;
import com.mimezo.schema.rk;
import com.mimezo.schema.rl;
import com.mimezo.schema.rm;
import com.mimezo.schema.rn;
import com.mimezo.schema.ro;
import com.mimezo.schema.rp;
import com.mimezo.schema.rq;
import com.mimezo.schema.rr;
import com.mimezo.schema.rs;
import com.mimezo.schema.rt;
import com.mimezo.schema.ru;
import com.mimezo.schema.rv;
import com.mimezo.schema.rw;
import com.mimezo.schema.ry;
import com.mimezo.schema.s0;
import com.mimezo.schema.s1;
import com.mimezo.schema.s2;
import com.mimezo.schema.s3;
import com.mimezo.schema.s4;
import com.mimezo.schema.s5;
import com.mimezo.schema.s6;
import com.mimezo.schema.s7;
import com.mimezo.schema.s9;
import com.mimezo.schema.sa;
import com.mimezo.schema.sd;
import com.mimezo.schema.se;
import com.mimezo.schema.sf;
import com.mimezo.schema.sh;
import com.mimezo.schema.si;
import com.mimezo.schema.sl;
import com.mimezo.schema.sm;
import com.mimezo.schema.sn;
import com.mimezo.schema.so;
import com.mimezo.schema.sp;
import com.mimezo.schema.sq;
import com.mimezo.schema.sr;
import com.mimezo.schema.ss;
import com.mimezo.schema.su;
import com.mimezo.schema.sv;
import com.mimezo.schema.sw;
import com.mimezo.schema.sx;
import com.mimezo.schema.sy;
import com.mimezo.schema.sz;
import com.mimezo.schema.t0;
import com.mimezo.schema.t1;
import com.mimezo.schema.t2;
import com.mimezo.schema.t4;
import com.mimezo.schema.t7;
import com.mimezo.schema.ta;
import com.mimezo.schema.tb;
import com.mimezo.schema.tc;
import com.mimezo.schema.td;
import com.mimezo.schema.te;
import com.mimezo.schema.tf;
import com.mimezo.schema.th;
import com.mimezo.schema.tj;
import com.mimezo.schema.tk;
import com.mimezo.schema.tl;
import com.mimezo.schema.tm;
import com.mimezo.schema.tn;
import com.mimezo.schema.to;
import com.mimezo.schema.tp;
import com.mimezo.schema.tr;
import com.mimezo.schema.tt;
import com.mimezo.schema.tu;
import com.mimezo.schema.tv;
import com.mimezo.schema.tw;
import com.mimezo.schema.tx;
import com.mimezo.schema.tz;
import com.mimezo.schema.u0;
import com.mimezo.schema.u1;
import com.mimezo.schema.u2;
import com.mimezo.schema.u3;
import com.mimezo.schema.u5;
import com.mimezo.schema.u6;
import com.mimezo.schema.u7;
import com.mimezo.schema.u8;
import com.mimezo.schema.u9;
import com.mimezo.schema.ua;
import com.mimezo.schema.ub;
import com.mimezo.schema.uc;
import com.mimezo.schema.ud;
import com.mimezo.schema.ue;
import com.mimezo.schema.uf;
import com.mimezo.schema.ug;
import com.mimezo.schema.uh;
import com.mimezo.schema.ui;
import com.mimezo.schema.uj;
import com.mimezo.schema.ul;
import com.mimezo.schema.um;
import com.mimezo.schema.un;
import com.mimezo.schema.uo;
import com.mimezo.schema.up;
import com.mimezo.schema.uq;
import com.mimezo.schema.ur;
import com.mimezo.schema.us;
import com.mimezo.schema.ut;
import com.mimezo.schema.uu;
import com.mimezo.schema.uv;
import com.mimezo.schema.uw;
import com.mimezo.schema.ux;
import com.mimezo.schema.v0;
import com.mimezo.schema.v1;
import com.mimezo.schema.v2;
import com.mimezo.schema.v3;
import com.mimezo.schema.v5;
import com.mimezo.schema.v6;
import com.mimezo.schema.v7;
import com.mimezo.schema.v8;
import com.mimezo.schema.v9;
import com.mimezo.schema.va;
import com.mimezo.schema.vb;
import com.mimezo.schema.vc;
import com.mimezo.schema.vd;
import com.mimezo.schema.vf;
import com.mimezo.schema.vg;
import com.mimezo.schema.vi;
import com.mimezo.schema.vj;
import com.mimezo.schema.vk;
import com.mimezo.schema.vl;
import com.mimezo.schema.vm;
import com.mimezo.schema.vn;
import com.mimezo.schema.vo;
import com.mimezo.schema.vp;
import com.mimezo.schema.vq;
import com.mimezo.schema.vr;
import com.mimezo.schema.vs;
import com.mimezo.schema.vt;
import com.mimezo.schema.vu;
import com.mimezo.schema.vv;
import com.mimezo.schema.vw;
import com.mimezo.schema.vx;
import com.mimezo.schema.vz;
import com.mimezo.schema.w0;
import com.mimezo.schema.w1;
import com.mimezo.schema.w2;
import com.mimezo.schema.w3;
import com.mimezo.schema.w4;
import com.mimezo.schema.w6;
import com.mimezo.schema.w8;
import com.mimezo.schema.w9;
import com.mimezo.schema.wa;
import com.mimezo.schema.wb;
import com.mimezo.schema.wc;
import com.mimezo.schema.wd;
import com.mimezo.schema.we;
import com.mimezo.schema.wf;
import com.mimezo.schema.wg;
import com.mimezo.schema.wh;
import com.mimezo.schema.wi;
import com.mimezo.schema.wk;
import com.mimezo.schema.wl;
import com.mimezo.schema.wm;
import com.mimezo.schema.wn;
import com.mimezo.schema.wo;
import com.mimezo.schema.wp;
import com.mimezo.schema.wq;
import com.mimezo.schema.wr;
import com.mimezo.schema.ws;
import com.mimezo.schema.wu;
import com.mimezo.schema.wv;
import com.mimezo.schema.ww;
import com.mimezo.schema.wx;
import com.mimezo.schema.wy;
import com.mimezo.schema.wz;
import com.mimezo.schema.x1;
import com.mimezo.schema.x4;
import com.mimezo.schema.x5;
import com.mimezo.schema.x6;
import com.mimezo.schema.x7;
import com.mimezo.schema.xa;
import com.mimezo.schema.xd;
import com.mimezo.schema.xe;
import com.mimezo.schema.xg;
import com.mimezo.schema.xh;
import com.mimezo.schema.xi;
import com.mimezo.schema.xj;
import com.mimezo.schema.xk;
import com.mimezo.schema.xl;
import com.mimezo.schema.xn;
import com.mimezo.schema.xo;
import com.mimezo.schema.xp;
import com.mimezo.schema.xq;
import com.mimezo.schema.xr;
import com.mimezo.schema.xs;
import com.mimezo.schema.xt;
import com.mimezo.schema.xv;
import com.mimezo.schema.xw;
import com.mimezo.schema.xx;
import com.mimezo.schema.xy;
import com.mimezo.schema.xz;
import com.mimezo.schema.y0;
import com.mimezo.schema.y1;
import com.mimezo.schema.y3;
import com.mimezo.schema.y4;
import com.mimezo.schema.y5;
import com.mimezo.schema.y6;
import com.mimezo.schema.y7;
import com.mimezo.schema.y9;
import com.mimezo.schema.ya;
import com.mimezo.schema.yc;
import com.mimezo.schema.yd;
import com.mimezo.schema.yf;
import com.mimezo.schema.yg;
import com.mimezo.schema.yh;
import com.mimezo.schema.yi;
import com.mimezo.schema.yj;
import com.mimezo.schema.yk;
import com.mimezo.schema.yl;
import com.mimezo.schema.ym;
import com.mimezo.schema.yn;
import com.mimezo.schema.yo;
import com.mimezo.schema.yp;
import com.mimezo.schema.yq;
import com.mimezo.schema.yr;
import com.mimezo.schema.ys;
import com.mimezo.schema.yt;
import com.mimezo.schema.yu;
import com.mimezo.schema.yv;
import com.mimezo.schema.yw;
import com.mimezo.schema.yx;
import com.mimezo.schema.yy;
import com.mimezo.schema.yz;
import com.mimezo.schema.z0;
import com.mimezo.schema.z1;
import com.mimezo.schema.z2;
import com.mimezo.schema.z4;
import com.mimezo.schema.z5;
import com.mimezo.schema.z6;
import com.mimezo.schema.z7;
import com.mimezo.schema.z9;
import com.mimezo.schema.za;
import com.mimezo.schema.zb;
import com.mimezo.schema.zc;
import com.mimezo.schema.zd;
import com.mimezo.schema.ze;
import com.mimezo.schema.zf;
import com.mimezo.schema.zg;
import com.mimezo.schema.zh;
import com.mimezo.schema.zi;
import com.mimezo.schema.zj;
import com.mimezo.schema.zk;
import com.mimezo.schema.zl;
import com.mimezo.schema.zm;
import com.mimezo.schema.zn;
import com.mimezo.schema.zo;
import com.mimezo.schema.zp;
import com.mimezo.schema.zq;
import com.mimezo.schema.zr;
import com.mimezo.schema.zs;
import com.mimezo.schema.zt;
import com.mimezo.schema.zu;
import com.mimezo.schema.zv;
import com.mimezo.schema.zw;
import com.mimezo.schema.zx;
import com.mimezo.schema.zz;
import com.mimezo.account.i0;
import com.mimezo.support.og;
import com.mimezo.support.sg;
import com.mimezo.auth2.e2;
import com.mimezo.auth2.g2;
import com.mimezo.auth2.i2;
import com.mimezo.auth2.l2;
import com.mimezo.auth2.m2;
import com.mimezo.auth2.p0;
import com.mimezo.auth2.x0;
import com.mimezo.auth2.x2;
import com.mimezo.auth2.y2;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.webrtc.EglBase;

/**
 * Implements com.mimezo.vn.a, whose b() callers use to get the value for this instance's kind. The
 * value is typed as Object, so every caller must cast it to what its kind produces: Boolean for 0,
 * 1 and 10, Rect for 2, RectF for 3, float[] for 4, Path for 5, Paint for 7, the registry Map for
 * 13, the zzh for 14, a wh.k for 15, a Method or null for 16 and 17, and a p0 for any kind past
 * 18.
 */
public final class d implements com.mimezo.vn.a {
    /**
     * Selects the branch taken by b(). It is final and written only by the two constructors, so
     * one instance always yields the same kind of value for its whole life. Values outside 0 to 18
     * are not rejected; they all reach createStore through the switch default.
     */
    public final int kind;

    /**
     * Stores the int unchecked. For example, new d(13) makes b() build the registry map, and new
     * d(14) builds a barcode scanner. new d(42) or new d(-1) is not an error: it falls through to
     * createStore.
     */
    public d(int i) {
        this.kind = i;
    }

    // Collects all registered entries into a map keyed by each entry's key.
    private final Object buildRegistry() {
        // The length 1033 is tied to two numbers further down: the arraycopy destination offset
        // 1033, and the copyOf length 1470, which equals 1033 plus the 437 elements copied from
        // secondEntries. Adding a slot here means raising all three together. If they drift apart,
        // slots stay null and break the map loop, or the copy runs past the end of the array.
        com.mimezo.qi.g[] firstEntries = new com.mimezo.qi.g[1033];
        // Each slot reads a static field, and the first such read initializes the declaring class
        // if it is not initialized yet. So building the registry may run the static initializers
        // of every listed class. A failing initializer surfaces here as
        // ExceptionInInitializerError on the first attempt and NoClassDefFoundError on later ones.
        firstEntries[0] = com.mimezo.ti.b.b_3;
        // The field read differs from class to class (t here, b_3, a, c or others elsewhere), so
        // each line must name the exact field its own class declares. If a neighbouring line is
        // copied and only the class name is changed, it compiles only when the new class has a
        // field of that same name.
        firstEntries[1] = com.mimezo.ti.c.t;
        firstEntries[2] = com.mimezo.ti.d.i;
        firstEntries[3] = com.mimezo.ti.e.l;
        firstEntries[4] = com.mimezo.ti.f.c;
        firstEntries[5] = com.mimezo.ti.g.a;
        firstEntries[6] = com.mimezo.ti.h.a;
        firstEntries[7] = com.mimezo.ti.i.a;
        firstEntries[8] = com.mimezo.ti.j.a;
        firstEntries[9] = com.mimezo.ti.k.a;
        firstEntries[10] = com.mimezo.ti.m.a;
        firstEntries[11] = com.mimezo.ti.o.a;
        firstEntries[12] = com.mimezo.ti.p.c;
        firstEntries[13] = com.mimezo.ti.s.a;
        firstEntries[14] = com.mimezo.ti.t.a;
        firstEntries[15] = com.mimezo.ti.u.a;
        firstEntries[16] = com.mimezo.ti.v.b_3;
        firstEntries[17] = com.mimezo.ti.w.b_3;
        firstEntries[18] = com.mimezo.ti.x.c;
        firstEntries[19] = com.mimezo.ti.y.a;
        firstEntries[20] = com.mimezo.ti.z.d;
        firstEntries[21] = com.mimezo.ti.a0.h_2;
        firstEntries[22] = com.mimezo.ti.c0.d;
        firstEntries[23] = com.mimezo.ti.d0.f;
        firstEntries[24] = com.mimezo.ti.e0.f;
        // f0 and g0 here, like the other bare names in this stretch, are resolved by the
        // single-type imports at the top rather than by a package prefix. Such imports shadow any
        // class of the same simple name in com.mimezo.bi, so adding a class named f0 to this
        // package would not change which field this line reads.
        firstEntries[25] = f0.i;
        firstEntries[26] = g0.h_2;
        firstEntries[27] = h0.e;
        firstEntries[28] = j0.i;
        firstEntries[29] = k0.g;
        firstEntries[30] = l0.b_3;
        firstEntries[31] = m0.c;
        firstEntries[32] = n0.W;
        firstEntries[33] = o0.e;
        firstEntries[34] = q0.c;
        firstEntries[35] = r0.c;
        firstEntries[36] = s0.c;
        firstEntries[37] = t0.c;
        firstEntries[38] = u0.c;
        firstEntries[39] = v0.c;
        firstEntries[40] = w0.c;
        firstEntries[41] = y0.c;
        firstEntries[42] = z0.c;
        firstEntries[43] = a1.c;
        firstEntries[44] = b1.b_3;
        firstEntries[45] = c1.b_3;
        firstEntries[46] = d1.c;
        firstEntries[47] = e1.b_3;
        firstEntries[48] = f1.c;
        firstEntries[49] = g1.b_3;
        firstEntries[50] = h1.b_3;
        firstEntries[51] = i1.a;
        firstEntries[52] = j1.b_3;
        firstEntries[53] = k1.c;
        firstEntries[54] = l1.a;
        firstEntries[55] = m1.b_3;
        firstEntries[56] = n1.c;
        firstEntries[57] = o1.c;
        firstEntries[58] = p1.b_3;
        firstEntries[59] = q1.b_3;
        firstEntries[60] = r1.b_3;
        firstEntries[61] = s1.b_3;
        firstEntries[62] = t1.b_3;
        firstEntries[63] = u1.b_3;
        firstEntries[64] = v1.b_3;
        firstEntries[65] = w1.b_3;
        firstEntries[66] = x1.b_3;
        firstEntries[67] = y1.b_3;
        firstEntries[68] = z1.c;
        firstEntries[69] = a2.b_3;
        firstEntries[70] = b2.r;
        firstEntries[71] = c2.h_2;
        firstEntries[72] = d2.l0;
        firstEntries[73] = f2.a;
        firstEntries[74] = h2.c;
        firstEntries[75] = j2.a;
        firstEntries[76] = k2.c;
        firstEntries[77] = n2.i;
        firstEntries[78] = o2.f;
        firstEntries[79] = p2.d;
        firstEntries[80] = q2.c;
        firstEntries[81] = r2.b_3;
        firstEntries[82] = s2.e;
        firstEntries[83] = t2.a;
        firstEntries[84] = u2.b_3;
        firstEntries[85] = v2.a;
        firstEntries[86] = w2.b_3;
        firstEntries[87] = z2.b_3;
        firstEntries[88] = a3.c;
        firstEntries[89] = b3.a;
        firstEntries[90] = c3.b_3;
        firstEntries[91] = e3.m;
        firstEntries[92] = f3.d;
        firstEntries[93] = g3.o;
        firstEntries[94] = h3.b_3;
        firstEntries[95] = i3.c;
        firstEntries[96] = k3.t;
        firstEntries[97] = m3.b_3;
        firstEntries[98] = n3.n;
        firstEntries[99] = o3.f;
        firstEntries[100] = p3.k;
        firstEntries[101] = q3.c;
        firstEntries[102] = r3.q;
        firstEntries[103] = s3.b_3;
        firstEntries[104] = u3.d;
        firstEntries[105] = v3.b_3;
        firstEntries[106] = w3.d;
        firstEntries[107] = y3.c;
        firstEntries[108] = a4.d;
        firstEntries[109] = c4.a;
        firstEntries[110] = d4.f;
        firstEntries[111] = e4.h_2;
        firstEntries[112] = f4.c;
        firstEntries[113] = g4.a;
        firstEntries[114] = h4.i;
        firstEntries[115] = i4.c;
        firstEntries[116] = j4.d;
        firstEntries[117] = l4.e;
        firstEntries[118] = m4.c;
        firstEntries[119] = n4.d;
        firstEntries[120] = o4.e;
        firstEntries[121] = p4.s0;
        firstEntries[122] = q4.c;
        firstEntries[123] = r4.c;
        firstEntries[124] = s4.b_3;
        firstEntries[125] = t4.j;
        firstEntries[126] = w4.c;
        firstEntries[127] = x4.d;
        firstEntries[128] = y4.d;
        firstEntries[129] = z4.d;
        firstEntries[130] = a5.d;
        firstEntries[131] = b5.p;
        firstEntries[132] = c5.j;
        firstEntries[133] = d5.o;
        firstEntries[134] = f5.b_3;
        firstEntries[135] = g5.b_3;
        firstEntries[136] = j5.a;
        firstEntries[137] = k5.f;
        firstEntries[138] = l5.b_3;
        firstEntries[139] = m5.a;
        firstEntries[140] = n5.c;
        firstEntries[141] = o5.e;
        firstEntries[142] = q5.f;
        firstEntries[143] = r5.b_3;
        firstEntries[144] = s5.k;
        firstEntries[145] = u5.b_3;
        firstEntries[146] = v5.f;
        firstEntries[147] = x5.c;
        firstEntries[148] = y5.c;
        firstEntries[149] = z5.e;
        firstEntries[150] = a6.b_3;
        firstEntries[151] = b6.b_3;
        firstEntries[152] = c6.c;
        firstEntries[153] = d6.a;
        firstEntries[154] = e6.h_2;
        firstEntries[155] = f6.c;
        firstEntries[156] = g6.c;
        firstEntries[157] = h6.d;
        firstEntries[158] = i6.g;
        firstEntries[159] = j6.c;
        firstEntries[160] = l6.a;
        firstEntries[161] = m6.e;
        firstEntries[162] = o6.b_3;
        firstEntries[163] = q6.b_3;
        firstEntries[164] = r6.d;
        firstEntries[165] = s6.y;
        firstEntries[166] = u6.e;
        firstEntries[167] = v6.c;
        firstEntries[168] = w6.v;
        firstEntries[169] = x6.e;
        firstEntries[170] = y6.c;
        firstEntries[171] = z6.d;
        firstEntries[172] = a7.c;
        firstEntries[173] = b7.c;
        firstEntries[174] = c7.a;
        firstEntries[175] = d7.a;
        firstEntries[176] = e7.a;
        firstEntries[177] = f7.a;
        firstEntries[178] = g7.a;
        firstEntries[179] = i7.e;
        firstEntries[180] = k7.e;
        firstEntries[181] = m7.d;
        firstEntries[182] = n7.d;
        firstEntries[183] = o7.f;
        firstEntries[184] = p7.f;
        firstEntries[185] = q7.i;
        firstEntries[186] = r7.h_2;
        firstEntries[187] = s7.e;
        firstEntries[188] = t7.g;
        firstEntries[189] = u7.i;
        firstEntries[190] = v7.e;
        firstEntries[191] = x7.a;
        firstEntries[192] = y7.d;
        firstEntries[193] = z7.c;
        firstEntries[194] = c8.a;
        firstEntries[195] = d8.b_3;
        firstEntries[196] = f8.d;
        firstEntries[197] = h8.a;
        firstEntries[198] = i8.c;
        firstEntries[199] = l8.a;
        firstEntries[200] = m8.b_3;
        firstEntries[201] = n8.a;
        firstEntries[202] = o8.b_3;
        firstEntries[203] = q8.b_3;
        firstEntries[204] = r8.b_3;
        firstEntries[205] = u8.a;
        firstEntries[206] = v8.e;
        firstEntries[207] = w8.d;
        firstEntries[208] = a9.d;
        firstEntries[209] = b9.e;
        firstEntries[210] = d9.e;
        firstEntries[211] = g9.c;
        firstEntries[212] = i9.a;
        firstEntries[213] = j9.d;
        firstEntries[214] = l9.c;
        firstEntries[215] = n9.b_3;
        firstEntries[216] = p9.b_3;
        firstEntries[217] = q9.f;
        firstEntries[218] = r9.f;
        firstEntries[219] = s9.c;
        firstEntries[220] = u9.b_3;
        firstEntries[221] = v9.b_3;
        firstEntries[222] = w9.b_3;
        firstEntries[223] = y9.e;
        firstEntries[224] = z9.b_3;
        firstEntries[225] = aa.d;
        firstEntries[226] = ba.c;
        firstEntries[227] = ca.a;
        firstEntries[228] = da.f;
        firstEntries[229] = ea.b_3;
        firstEntries[230] = ga.c;
        firstEntries[231] = ha.c;
        firstEntries[232] = ia.e;
        firstEntries[233] = ja.i;
        firstEntries[234] = ka.d;
        firstEntries[235] = la.g;
        firstEntries[236] = na.c;
        firstEntries[237] = oa.d;
        firstEntries[238] = pa.b_3;
        firstEntries[239] = qa.a;
        firstEntries[240] = ra.b_3;
        firstEntries[241] = sa.a;
        firstEntries[242] = ta.a;
        firstEntries[243] = ua.a;
        firstEntries[244] = va.a;
        firstEntries[245] = wa.a;
        firstEntries[246] = xa.a;
        firstEntries[247] = ya.a;
        firstEntries[248] = za.a;
        firstEntries[249] = ab.b_3;
        firstEntries[250] = bb.a;
        firstEntries[251] = cb.a;
        firstEntries[252] = db.a;
        firstEntries[253] = eb.a;
        firstEntries[254] = fb.a;
        firstEntries[255] = gb.a;
        firstEntries[256] = hb.a;
        firstEntries[257] = ib.a;
        firstEntries[258] = jb.a;
        firstEntries[259] = kb.a;
        firstEntries[260] = mb.b_3;
        firstEntries[261] = ob.a;
        firstEntries[262] = qb.a;
        firstEntries[263] = rb.c;
        firstEntries[264] = tb.b_3;
        firstEntries[265] = ub.b_3;
        firstEntries[266] = vb.c;
        firstEntries[267] = wb.c;
        firstEntries[268] = zb.c;
        firstEntries[269] = ac.d;
        firstEntries[270] = bc.b_3;
        firstEntries[271] = cc.c;
        firstEntries[272] = dc.a;
        firstEntries[273] = ec.e;
        firstEntries[274] = hc.d;
        firstEntries[275] = ic.a;
        firstEntries[276] = jc.c;
        firstEntries[277] = kc.d;
        firstEntries[278] = lc.c;
        firstEntries[279] = mc.e;
        firstEntries[280] = oc.a;
        firstEntries[281] = pc.e;
        firstEntries[282] = qc.d;
        firstEntries[283] = tc.a;
        firstEntries[284] = uc.a;
        firstEntries[285] = vc.a;
        firstEntries[286] = wc.a;
        firstEntries[287] = yc.a;
        firstEntries[288] = zc.a;
        firstEntries[289] = ad.a;
        firstEntries[290] = bd.a;
        firstEntries[291] = cd.a;
        firstEntries[292] = dd.a;
        firstEntries[293] = fd.a;
        firstEntries[294] = gd.b_3;
        firstEntries[295] = hd.a;
        firstEntries[296] = id.b_3;
        firstEntries[297] = jd.a;
        firstEntries[298] = kd.b_3;
        firstEntries[299] = ld.a;
        firstEntries[300] = md.b_3;
        firstEntries[301] = nd.a;
        firstEntries[302] = od.a;
        firstEntries[303] = pd.b_3;
        firstEntries[304] = qd.a;
        firstEntries[305] = rd.a;
        firstEntries[306] = sd.a;
        firstEntries[307] = td.a;
        firstEntries[308] = ud.a;
        firstEntries[309] = vd.a;
        firstEntries[310] = wd.a;
        firstEntries[311] = xd.a;
        firstEntries[312] = yd.a;
        firstEntries[313] = zd.a;
        firstEntries[314] = ae.c;
        firstEntries[315] = be.e;
        firstEntries[316] = de.a;
        firstEntries[317] = ee.a;
        firstEntries[318] = fe.b_3;
        firstEntries[319] = ge.a;
        firstEntries[320] = he.c;
        firstEntries[321] = ie.d;
        firstEntries[322] = ke.b_3;
        firstEntries[323] = le.c;
        firstEntries[324] = ne.b_3;
        firstEntries[325] = pe.b_3;
        firstEntries[326] = qe.a;
        firstEntries[327] = se.c;
        firstEntries[328] = te.h_2;
        firstEntries[329] = ue.b_3;
        firstEntries[330] = we.a;
        firstEntries[331] = xe.d;
        firstEntries[332] = ze.c;
        firstEntries[333] = bf.a;
        firstEntries[334] = df.c;
        firstEntries[335] = ef.b_3;
        firstEntries[336] = ff.b_3;
        firstEntries[337] = gf.e;
        firstEntries[338] = hf.g;
        firstEntries[339] = kf.c;
        firstEntries[340] = mf.m;
        firstEntries[341] = of.c;
        firstEntries[342] = rf.b_3;
        firstEntries[343] = sf.b_3;
        firstEntries[344] = tf.a;
        firstEntries[345] = uf.b_3;
        firstEntries[346] = vf.b_3;
        firstEntries[347] = wf.b_3;
        firstEntries[348] = yf.b_3;
        firstEntries[349] = zf.d;
        firstEntries[350] = ag.b_3;
        firstEntries[351] = bg.b_3;
        firstEntries[352] = cg.b_3;
        firstEntries[353] = dg.c;
        firstEntries[354] = eg.b_3;
        firstEntries[355] = fg.d;
        firstEntries[356] = gg.c;
        firstEntries[357] = hg.e;
        firstEntries[358] = ig.c;
        firstEntries[359] = jg.c;
        firstEntries[360] = kg.e;
        firstEntries[361] = lg.l;
        firstEntries[362] = ng.b_3;
        firstEntries[363] = pg.c;
        firstEntries[364] = qg.h_2;
        firstEntries[365] = rg.e;
        firstEntries[366] = ug.b_3;
        firstEntries[367] = vg.b_3;
        firstEntries[368] = wg.c;
        firstEntries[369] = xg.b_3;
        firstEntries[370] = yg.c;
        firstEntries[371] = zg.a;
        firstEntries[372] = ah.b_3;
        firstEntries[373] = bh.b_3;
        firstEntries[374] = ch.b_3;
        firstEntries[375] = dh.b_3;
        firstEntries[376] = eh.a;
        firstEntries[377] = fh.b_3;
        firstEntries[378] = gh.a;
        firstEntries[379] = hh.b_3;
        firstEntries[380] = ih.a;
        firstEntries[381] = jh.d;
        firstEntries[382] = kh.c;
        firstEntries[383] = lh.c;
        firstEntries[384] = mh.a;
        firstEntries[385] = nh.c;
        firstEntries[386] = ph.e;
        firstEntries[387] = qh.a;
        firstEntries[388] = rh.b_3;
        firstEntries[389] = sh.b_3;
        firstEntries[390] = th.j;
        firstEntries[391] = uh.d;
        firstEntries[392] = wh.c;
        firstEntries[393] = xh.c;
        firstEntries[394] = yh.c;
        firstEntries[395] = zh.c;
        firstEntries[396] = ai.c;
        // bi is the imported com.mimezo.schema.bi class, not this file's own package
        // com.mimezo.bi. In an expression, a type name takes precedence over a package name with
        // the same spelling, so bi.c reads that class's static field c.
        firstEntries[397] = bi.c;
        firstEntries[398] = ci.c;
        firstEntries[399] = ei.c;
        firstEntries[400] = fi.c;
        firstEntries[401] = gi.c;
        firstEntries[402] = hi.d;
        firstEntries[403] = ii.c;
        firstEntries[404] = ji.d;
        firstEntries[405] = ki.c;
        firstEntries[406] = li.c;
        firstEntries[407] = mi.d;
        firstEntries[408] = ni.c;
        firstEntries[409] = oi.c;
        firstEntries[410] = pi.c;
        // qi is the imported com.mimezo.schema.qi class. The array's element type is spelled
        // com.mimezo.qi.g with its full package because that is a different class in a different
        // package, and the short name qi is already taken here by the import.
        firstEntries[411] = qi.j;
        firstEntries[412] = ri.d;
        firstEntries[413] = si.a0;
        firstEntries[414] = ui.f;
        // vi, wi, xi, yi and zi in this run are schema classes from the imports. The
        // com.mimezo.vi, com.mimezo.xi and com.mimezo.zi packages used later are always written
        // out in full, and that full spelling is what keeps the two apart.
        firstEntries[415] = vi.d;
        firstEntries[416] = wi.c;
        firstEntries[417] = xi.a;
        firstEntries[418] = yi.b_3;
        firstEntries[419] = zi.e;
        firstEntries[420] = aj.c;
        firstEntries[421] = bj.d;
        firstEntries[422] = cj.a;
        firstEntries[423] = dj.g;
        firstEntries[424] = ej.b_3;
        firstEntries[425] = fj.e;
        firstEntries[426] = gj.c;
        firstEntries[427] = hj.e;
        firstEntries[428] = ij.h_2;
        firstEntries[429] = jj.e;
        firstEntries[430] = kj.o;
        firstEntries[431] = nj.c;
        firstEntries[432] = oj.d;
        firstEntries[433] = pj.d;
        firstEntries[434] = qj.d;
        firstEntries[435] = tj.d;
        firstEntries[436] = uj.a;
        firstEntries[437] = vj.a;
        firstEntries[438] = xj.b_3;
        firstEntries[439] = yj.a;
        firstEntries[440] = zj.a;
        firstEntries[441] = bk.d;
        firstEntries[442] = ck.d;
        firstEntries[443] = dk.a;
        firstEntries[444] = ek.c;
        firstEntries[445] = fk.e;
        firstEntries[446] = gk.c;
        firstEntries[447] = ik.c;
        firstEntries[448] = jk.b_3;
        firstEntries[449] = kk.b_3;
        firstEntries[450] = mk.d;
        firstEntries[451] = nk.e;
        firstEntries[452] = pk.b_3;
        firstEntries[453] = qk.m;
        firstEntries[454] = rk.b_3;
        firstEntries[455] = tk.j;
        firstEntries[456] = vk.a;
        firstEntries[457] = wk.a;
        firstEntries[458] = xk.a;
        firstEntries[459] = yk.a;
        firstEntries[460] = zk.a;
        firstEntries[461] = al.a;
        firstEntries[462] = bl.g;
        firstEntries[463] = cl.b_3;
        firstEntries[464] = dl.n;
        firstEntries[465] = fl.f;
        firstEntries[466] = gl.j;
        firstEntries[467] = hl.j;
        firstEntries[468] = il.i;
        firstEntries[469] = kl.e;
        firstEntries[470] = ll.b_3;
        firstEntries[471] = ml.i;
        firstEntries[472] = ol.c;
        firstEntries[473] = rl.b_3;
        firstEntries[474] = sl.e;
        firstEntries[475] = tl.e;
        firstEntries[476] = ul.c;
        firstEntries[477] = vl.j;
        firstEntries[478] = wl.c;
        firstEntries[479] = xl.e;
        firstEntries[480] = yl.g;
        firstEntries[481] = zl.c;
        firstEntries[482] = am.g;
        firstEntries[483] = cm.a;
        firstEntries[484] = dm.a;
        firstEntries[485] = em.a;
        firstEntries[486] = fm.a;
        firstEntries[487] = gm.a;
        firstEntries[488] = hm.a;
        firstEntries[489] = im.a;
        firstEntries[490] = jm.a;
        firstEntries[491] = lm.a;
        firstEntries[492] = mm.b_3;
        firstEntries[493] = nm.a;
        firstEntries[494] = om.b_3;
        firstEntries[495] = pm.a;
        firstEntries[496] = qm.b_3;
        firstEntries[497] = rm.a;
        firstEntries[498] = sm.b_3;
        firstEntries[499] = tm.a;
        firstEntries[500] = um.a;
        firstEntries[501] = vm.b_3;
        firstEntries[502] = wm.u;
        firstEntries[503] = ym.a;
        firstEntries[504] = zm.a;
        firstEntries[505] = an.a;
        firstEntries[506] = bn.a;
        firstEntries[507] = cn.a;
        firstEntries[508] = dn.a;
        firstEntries[509] = en.a;
        firstEntries[510] = fn.a;
        firstEntries[511] = gn.a;
        firstEntries[512] = hn.a;
        // in is the imported com.mimezo.schema.in class. The sizing call after the loop goes to
        // com.mimezo.in.u instead, which is written out in full because of this import.
        firstEntries[513] = in.a;
        firstEntries[514] = jn.a;
        firstEntries[515] = kn.a;
        firstEntries[516] = ln.a;
        firstEntries[517] = mn.a;
        firstEntries[518] = nn.a;
        firstEntries[519] = on.a;
        firstEntries[520] = pn.a;
        firstEntries[521] = qn.a;
        firstEntries[522] = rn.a;
        firstEntries[523] = sn.a;
        firstEntries[524] = tn.a;
        firstEntries[525] = un.a;
        firstEntries[526] = vn.a;
        firstEntries[527] = wn.a;
        firstEntries[528] = xn.a;
        firstEntries[529] = yn.a;
        firstEntries[530] = zn.a;
        firstEntries[531] = ao.a;
        firstEntries[532] = bo.a;
        firstEntries[533] = co.a;
        firstEntries[534] = eo.a;
        firstEntries[535] = fo.a;
        firstEntries[536] = go.a;
        firstEntries[537] = ho.a;
        firstEntries[538] = io_2.a;
        firstEntries[539] = jo.a;
        firstEntries[540] = ko.a;
        firstEntries[541] = lo.a;
        firstEntries[542] = mo.a;
        firstEntries[543] = no.a;
        firstEntries[544] = oo.a;
        firstEntries[545] = po.a;
        firstEntries[546] = qo.a;
        firstEntries[547] = ro.a;
        firstEntries[548] = so.a;
        firstEntries[549] = to.a;
        firstEntries[550] = uo.a;
        firstEntries[551] = vo.a;
        firstEntries[552] = wo.a;
        firstEntries[553] = xo.a;
        firstEntries[554] = yo.a;
        firstEntries[555] = zo.a;
        firstEntries[556] = ap.a;
        firstEntries[557] = bp.a;
        firstEntries[558] = cp.a;
        firstEntries[559] = dp.a;
        firstEntries[560] = ep.a;
        firstEntries[561] = fp.a;
        firstEntries[562] = gp.a;
        firstEntries[563] = hp.a;
        firstEntries[564] = ip.a;
        firstEntries[565] = jp.a;
        firstEntries[566] = kp.a;
        firstEntries[567] = lp.a;
        firstEntries[568] = mp.a;
        firstEntries[569] = np.a;
        firstEntries[570] = op.a;
        firstEntries[571] = pp.a;
        firstEntries[572] = qp.a;
        firstEntries[573] = rp.a;
        firstEntries[574] = sp.a;
        firstEntries[575] = tp.a;
        firstEntries[576] = up.a;
        firstEntries[577] = vp.a;
        firstEntries[578] = wp.a;
        firstEntries[579] = xp.a;
        firstEntries[580] = yp.a;
        firstEntries[581] = zp.a;
        firstEntries[582] = aq.a;
        firstEntries[583] = bq.a;
        firstEntries[584] = cq.a;
        firstEntries[585] = dq.a;
        firstEntries[586] = eq.a;
        firstEntries[587] = fq.a;
        firstEntries[588] = gq.a;
        firstEntries[589] = hq.a;
        firstEntries[590] = iq.a;
        firstEntries[591] = jq.a;
        firstEntries[592] = kq.a;
        firstEntries[593] = lq.a;
        firstEntries[594] = mq.a;
        firstEntries[595] = nq.a;
        firstEntries[596] = oq.a;
        firstEntries[597] = pq.a;
        firstEntries[598] = qq.g;
        firstEntries[599] = rq.e;
        firstEntries[600] = sq.c;
        firstEntries[601] = uq.c;
        firstEntries[602] = vq.c;
        firstEntries[603] = wq.c;
        firstEntries[604] = xq.b_3;
        firstEntries[605] = yq.c;
        firstEntries[606] = zq.b_3;
        firstEntries[607] = ar.d;
        firstEntries[608] = br.b_3;
        firstEntries[609] = cr.g;
        firstEntries[610] = gr.d;
        firstEntries[611] = ir.e;
        firstEntries[612] = jr.d;
        firstEntries[613] = kr.e;
        firstEntries[614] = nr.a;
        firstEntries[615] = or.a;
        firstEntries[616] = pr.a;
        firstEntries[617] = qr.d;
        firstEntries[618] = rr.b_3;
        firstEntries[619] = sr.a;
        firstEntries[620] = tr.b_3;
        firstEntries[621] = ur.a;
        firstEntries[622] = vr.a;
        firstEntries[623] = wr.a;
        firstEntries[624] = xr.a;
        firstEntries[625] = yr.b_3;
        firstEntries[626] = zr.b_3;
        firstEntries[627] = as.b_3;
        firstEntries[628] = bs.b_3;
        firstEntries[629] = cs.b_3;
        firstEntries[630] = ds.d;
        firstEntries[631] = es.a;
        firstEntries[632] = fs.i;
        firstEntries[633] = gs.c;
        firstEntries[634] = hs.c;
        firstEntries[635] = js.b_3;
        firstEntries[636] = ks.b_3;
        firstEntries[637] = ls.c;
        firstEntries[638] = ms.e;
        firstEntries[639] = ns.c;
        firstEntries[640] = os.d;
        firstEntries[641] = ps.c;
        firstEntries[642] = qs.b_3;
        firstEntries[643] = rs.c;
        firstEntries[644] = ss.p;
        firstEntries[645] = us.c;
        firstEntries[646] = vs.c;
        firstEntries[647] = ws.f;
        firstEntries[648] = xs.a;
        firstEntries[649] = ys.a;
        firstEntries[650] = zs.c;
        firstEntries[651] = at.l;
        firstEntries[652] = ct.g;
        firstEntries[653] = dt.e;
        firstEntries[654] = et.c;
        firstEntries[655] = gt.a;
        firstEntries[656] = ht.a;
        firstEntries[657] = jt.a;
        firstEntries[658] = kt.a;
        firstEntries[659] = lt.a;
        firstEntries[660] = mt.a;
        firstEntries[661] = nt.a;
        firstEntries[662] = pt.d;
        firstEntries[663] = qt.a;
        firstEntries[664] = rt.a;
        firstEntries[665] = tt.a;
        firstEntries[666] = ut.a;
        firstEntries[667] = vt.a;
        firstEntries[668] = xt.h_2;
        firstEntries[669] = yt.g;
        firstEntries[670] = zt.d;
        firstEntries[671] = au.g;
        firstEntries[672] = bu.f;
        firstEntries[673] = cu.h_2;
        firstEntries[674] = du.e;
        firstEntries[675] = eu.e;
        firstEntries[676] = fu.b_3;
        firstEntries[677] = gu.d;
        firstEntries[678] = hu.b_3;
        firstEntries[679] = iu.c;
        firstEntries[680] = ju.d;
        firstEntries[681] = ku.d;
        firstEntries[682] = lu.i;
        firstEntries[683] = mu.c;
        firstEntries[684] = nu.c;
        firstEntries[685] = ou.e;
        firstEntries[686] = pu.e;
        firstEntries[687] = qu.b_3;
        firstEntries[688] = ru.d;
        firstEntries[689] = su.i;
        firstEntries[690] = tu.f;
        firstEntries[691] = uu.e;
        firstEntries[692] = vu.d;
        firstEntries[693] = wu.b_3;
        firstEntries[694] = yu.d;
        firstEntries[695] = zu.c;
        firstEntries[696] = av.a;
        firstEntries[697] = bv.b_3;
        firstEntries[698] = cv.a;
        firstEntries[699] = dv.b_3;
        firstEntries[700] = ev.c;
        firstEntries[701] = fv.f;
        firstEntries[702] = gv.c;
        firstEntries[703] = hv.c;
        firstEntries[704] = iv.b_3;
        firstEntries[705] = jv.a;
        firstEntries[706] = kv.d;
        firstEntries[707] = lv.c;
        firstEntries[708] = mv.c;
        firstEntries[709] = nv.d;
        firstEntries[710] = ov.d;
        firstEntries[711] = pv.a;
        firstEntries[712] = qv.d;
        firstEntries[713] = rv.c;
        firstEntries[714] = sv.c;
        firstEntries[715] = tv.b_3;
        firstEntries[716] = uv.c;
        firstEntries[717] = vv.c;
        firstEntries[718] = wv.d;
        firstEntries[719] = xv.b_3;
        firstEntries[720] = yv.e;
        firstEntries[721] = zv.g;
        firstEntries[722] = aw.b_3;
        firstEntries[723] = bw.b_3;
        firstEntries[724] = cw.a;
        firstEntries[725] = dw.c;
        firstEntries[726] = ew.d;
        firstEntries[727] = fw.e;
        firstEntries[728] = gw.d;
        firstEntries[729] = iw.h_2;
        firstEntries[730] = jw.f;
        firstEntries[731] = kw.d;
        firstEntries[732] = lw.d;
        firstEntries[733] = mw.b_3;
        firstEntries[734] = nw.b_3;
        firstEntries[735] = ow.c;
        firstEntries[736] = pw.c;
        firstEntries[737] = qw.c;
        firstEntries[738] = rw.b_3;
        firstEntries[739] = sw.c;
        firstEntries[740] = tw.d;
        firstEntries[741] = uw.b_3;
        firstEntries[742] = vw.b_3;
        firstEntries[743] = ww.c;
        firstEntries[744] = xw.f;
        firstEntries[745] = yw.c;
        firstEntries[746] = zw.f;
        firstEntries[747] = ax.c;
        firstEntries[748] = bx.a;
        firstEntries[749] = cx.f;
        firstEntries[750] = dx.d;
        firstEntries[751] = ex.f;
        firstEntries[752] = fx.c;
        firstEntries[753] = gx.a;
        firstEntries[754] = hx.g;
        firstEntries[755] = ix.e;
        firstEntries[756] = jx.e;
        firstEntries[757] = kx.a;
        firstEntries[758] = lx.a;
        firstEntries[759] = mx.a;
        firstEntries[760] = nx.g;
        firstEntries[761] = ox.c;
        firstEntries[762] = px.q;
        firstEntries[763] = qx.p;
        firstEntries[764] = sx.i;
        firstEntries[765] = tx.b_3;
        firstEntries[766] = ux.a;
        firstEntries[767] = vx.c;
        firstEntries[768] = wx.b_3;
        firstEntries[769] = xx.b_3;
        firstEntries[770] = yx.d;
        firstEntries[771] = zx.b_3;
        firstEntries[772] = ay.e;
        firstEntries[773] = cy.e;
        firstEntries[774] = dy.c;
        firstEntries[775] = ey.e;
        firstEntries[776] = fy.c;
        firstEntries[777] = gy.c;
        firstEntries[778] = hy.c;
        firstEntries[779] = iy.d;
        firstEntries[780] = ky.g;
        firstEntries[781] = ly.b_3;
        firstEntries[782] = my.g;
        firstEntries[783] = oy.a;
        firstEntries[784] = qy.b_3;
        firstEntries[785] = ry.a;
        firstEntries[786] = sy.d;
        firstEntries[787] = wy.b_3;
        firstEntries[788] = xy.u;
        firstEntries[789] = yy.c0;
        firstEntries[790] = bz.a;
        firstEntries[791] = cz.f;
        firstEntries[792] = ez.a;
        firstEntries[793] = fz.a;
        firstEntries[794] = gz.a;
        firstEntries[795] = hz.b_3;
        firstEntries[796] = iz.b_3;
        firstEntries[797] = jz.a;
        firstEntries[798] = kz.f;
        firstEntries[799] = mz.j;
        firstEntries[800] = nz.e;
        firstEntries[801] = oz.i;
        firstEntries[802] = qz.j;
        firstEntries[803] = sz.f;
        firstEntries[804] = tz.e;
        firstEntries[805] = vz.c;
        firstEntries[806] = wz.b_3;
        firstEntries[807] = xz.r;
        firstEntries[808] = yz.a;
        firstEntries[809] = zz.c;
        // From index 810 on, entries come from com.mimezo.vi and later packages. The index
        // sequence must still run without a gap up to 1032.
        firstEntries[810] = com.mimezo.vi.b.c;
        firstEntries[811] = com.mimezo.vi.c.d;
        firstEntries[812] = com.mimezo.vi.j.c;
        // i0 is imported from com.mimezo.account, although it sits between entries from
        // com.mimezo.vi packages. The lack of a package prefix is the only sign in this block that
        // a slot comes from another package.
        firstEntries[813] = i0.d;
        firstEntries[814] = com.mimezo.vi.q0.b_3;
        firstEntries[815] = com.mimezo.vi.r0.a;
        firstEntries[816] = com.mimezo.vi.s0.b_3;
        firstEntries[817] = com.mimezo.vi.j1.b_3;
        firstEntries[818] = com.mimezo.vi.m1.c;
        firstEntries[819] = com.mimezo.vi.n1.a;
        firstEntries[820] = com.mimezo.vi.a2.c;
        firstEntries[821] = com.mimezo.vi.b2.a;
        firstEntries[822] = com.mimezo.vi.c2.c;
        firstEntries[823] = com.mimezo.xi.d.c;
        firstEntries[824] = com.mimezo.xi.g.h_2;
        firstEntries[825] = com.mimezo.xi.i.a;
        firstEntries[826] = com.mimezo.xi.j.b_3;
        firstEntries[827] = com.mimezo.xi.r.a;
        firstEntries[828] = com.mimezo.xi.s.a;
        firstEntries[829] = com.mimezo.xi.t.a;
        firstEntries[830] = com.mimezo.xi.u.a;
        firstEntries[831] = com.mimezo.xi.v.a;
        firstEntries[832] = com.mimezo.xi.x.a;
        firstEntries[833] = com.mimezo.xi.d0.d;
        firstEntries[834] = com.mimezo.xi.e0.c;
        firstEntries[835] = com.mimezo.xi.f0.c;
        firstEntries[836] = com.mimezo.xi.k0.f;
        // p0 resolves to com.mimezo.auth2.p0 through the imports. x0, e2, g2, l2, m2 and x2
        // further down also come from com.mimezo.auth2, so these bare names mark slots that leave
        // the xi package sequence around them.
        firstEntries[837] = p0.d;
        firstEntries[838] = com.mimezo.xi.q0.e;
        firstEntries[839] = com.mimezo.xi.r0.b_3;
        firstEntries[840] = com.mimezo.xi.s0.d;
        firstEntries[841] = com.mimezo.xi.u0.h_2;
        firstEntries[842] = com.mimezo.xi.w0.f;
        firstEntries[843] = x0.d;
        firstEntries[844] = com.mimezo.xi.a1.c;
        firstEntries[845] = com.mimezo.xi.b1.a;
        firstEntries[846] = com.mimezo.xi.c1.a;
        firstEntries[847] = com.mimezo.xi.e1.b_3;
        firstEntries[848] = com.mimezo.xi.g1.c;
        firstEntries[849] = com.mimezo.xi.h1.c;
        firstEntries[850] = com.mimezo.xi.i1.b_3;
        firstEntries[851] = com.mimezo.xi.j1.b_3;
        firstEntries[852] = com.mimezo.xi.l1.d;
        firstEntries[853] = com.mimezo.xi.m1.b_3;
        firstEntries[854] = com.mimezo.xi.n1.c;
        firstEntries[855] = com.mimezo.xi.o1.b_3;
        firstEntries[856] = com.mimezo.xi.x1.e;
        firstEntries[857] = com.mimezo.xi.y1.b_3;
        firstEntries[858] = com.mimezo.xi.a2.b_3;
        firstEntries[859] = com.mimezo.xi.b2.b_3;
        firstEntries[860] = com.mimezo.xi.c2.b_3;
        firstEntries[861] = com.mimezo.xi.d2.c;
        firstEntries[862] = e2.b_3;
        firstEntries[863] = com.mimezo.xi.f2.b_3;
        firstEntries[864] = g2.d;
        firstEntries[865] = l2.a;
        firstEntries[866] = m2.a;
        firstEntries[867] = com.mimezo.xi.n2.b_3;
        firstEntries[868] = com.mimezo.xi.p2.c;
        firstEntries[869] = com.mimezo.xi.s2.a;
        firstEntries[870] = com.mimezo.xi.t2.d;
        firstEntries[871] = com.mimezo.xi.u2.b_3;
        firstEntries[872] = com.mimezo.xi.w2.a;
        firstEntries[873] = x2.a;
        // Map iteration follows array order, not package order. Classes from com.mimezo.zi, aj,
        // bj, fj, hj, ij, jj and other packages appear both in this block and in secondEntries, so
        // entries of one package are split across two separate regions of the final iteration.
        firstEntries[874] = com.mimezo.zi.a.d;
        firstEntries[875] = com.mimezo.zi.b.d;
        firstEntries[876] = com.mimezo.zi.d.e;
        firstEntries[877] = com.mimezo.zi.e.a;
        firstEntries[878] = com.mimezo.zi.l0.d;
        firstEntries[879] = com.mimezo.aj.e.c;
        firstEntries[880] = com.mimezo.aj.f.a;
        firstEntries[881] = com.mimezo.aj.r.a;
        firstEntries[882] = com.mimezo.aj.s.a;
        firstEntries[883] = com.mimezo.aj.t.a;
        firstEntries[884] = com.mimezo.aj.u.a;
        firstEntries[885] = com.mimezo.aj.z.e;
        firstEntries[886] = com.mimezo.bj.g.d;
        firstEntries[887] = com.mimezo.bj.h.e;
        firstEntries[888] = com.mimezo.bj.j.d;
        firstEntries[889] = com.mimezo.bj.k.a;
        firstEntries[890] = com.mimezo.bj.o.e;
        firstEntries[891] = com.mimezo.bj.y.e;
        firstEntries[892] = com.mimezo.bj.e0.d;
        firstEntries[893] = com.mimezo.bj.i0.a;
        firstEntries[894] = com.mimezo.bj.j0.d;
        firstEntries[895] = com.mimezo.bj.k0.a;
        firstEntries[896] = com.mimezo.cj.b.c;
        firstEntries[897] = com.mimezo.cj.c.a;
        firstEntries[898] = com.mimezo.fj.e.i;
        firstEntries[899] = com.mimezo.fj.g.c;
        firstEntries[900] = com.mimezo.fj.h.a;
        firstEntries[901] = com.mimezo.fj.i.f;
        firstEntries[902] = com.mimezo.fj.j.d;
        firstEntries[903] = com.mimezo.fj.l.a;
        firstEntries[904] = com.mimezo.fj.m.d;
        firstEntries[905] = com.mimezo.fj.o.a;
        firstEntries[906] = com.mimezo.fj.p.k;
        firstEntries[907] = com.mimezo.fj.q.a;
        firstEntries[908] = com.mimezo.fj.n0.b_3;
        firstEntries[909] = com.mimezo.fj.o0.a;
        firstEntries[910] = com.mimezo.fj.p0.c;
        firstEntries[911] = com.mimezo.fj.q0.a;
        firstEntries[912] = com.mimezo.fj.r0.b_3;
        firstEntries[913] = com.mimezo.fj.s0.h_2;
        firstEntries[914] = com.mimezo.fj.t0.d;
        firstEntries[915] = com.mimezo.fj.w0.c;
        firstEntries[916] = com.mimezo.fj.x0.b_3;
        firstEntries[917] = com.mimezo.fj.y0.f;
        firstEntries[918] = com.mimezo.fj.b1.b_3;
        firstEntries[919] = com.mimezo.fj.c1.c;
        firstEntries[920] = com.mimezo.fj.e1.c;
        firstEntries[921] = com.mimezo.fj.f1.a;
        firstEntries[922] = com.mimezo.fj.g1.a;
        firstEntries[923] = com.mimezo.fj.h1.e;
        firstEntries[924] = com.mimezo.hj.d.e;
        firstEntries[925] = com.mimezo.hj.g.c;
        firstEntries[926] = com.mimezo.hj.h.a;
        firstEntries[927] = com.mimezo.hj.i.c;
        firstEntries[928] = com.mimezo.hj.k.c;
        firstEntries[929] = com.mimezo.hj.l.a;
        firstEntries[930] = com.mimezo.hj.m.g;
        firstEntries[931] = com.mimezo.hj.n.h_2;
        firstEntries[932] = com.mimezo.hj.o.h_2;
        firstEntries[933] = com.mimezo.hj.p.c;
        firstEntries[934] = com.mimezo.hj.q.d;
        firstEntries[935] = com.mimezo.hj.r.d;
        firstEntries[936] = com.mimezo.hj.t.b_3;
        firstEntries[937] = com.mimezo.hj.u.c;
        firstEntries[938] = com.mimezo.hj.y.b_3;
        firstEntries[939] = com.mimezo.hj.o0.e;
        firstEntries[940] = com.mimezo.hj.p0.b_3;
        firstEntries[941] = com.mimezo.hj.r0.e;
        firstEntries[942] = com.mimezo.hj.s0.b_3;
        firstEntries[943] = com.mimezo.hj.t0.f;
        firstEntries[944] = com.mimezo.hj.u0.h_2;
        firstEntries[945] = com.mimezo.hj.f1.c;
        firstEntries[946] = com.mimezo.hj.g1.d;
        firstEntries[947] = com.mimezo.hj.h1.d;
        firstEntries[948] = com.mimezo.hj.k1.d;
        firstEntries[949] = com.mimezo.hj.l1.a;
        firstEntries[950] = com.mimezo.hj.n1.e;
        firstEntries[951] = com.mimezo.hj.o1.b_3;
        firstEntries[952] = com.mimezo.hj.r1.c;
        firstEntries[953] = com.mimezo.hj.s1.a;
        firstEntries[954] = com.mimezo.hj.f4.b_3;
        firstEntries[955] = com.mimezo.hj.g4.d;
        firstEntries[956] = com.mimezo.hj.i4.d;
        firstEntries[957] = com.mimezo.hj.m4.b_3;
        firstEntries[958] = com.mimezo.hj.n4.f;
        firstEntries[959] = com.mimezo.hj.p4.d;
        firstEntries[960] = com.mimezo.hj.r4.d;
        firstEntries[961] = com.mimezo.hj.s4.b_3;
        firstEntries[962] = com.mimezo.hj.t4.h_2;
        // v4, h5, t5, t6, l7 and w7 in this stretch come from com.mimezo.api2 through the imports.
        // The hj entries around them carry their package in full.
        firstEntries[963] = v4.f;
        firstEntries[964] = com.mimezo.hj.w4.d;
        firstEntries[965] = com.mimezo.hj.g5.e;
        firstEntries[966] = h5.a;
        firstEntries[967] = com.mimezo.hj.s5.c;
        firstEntries[968] = t5.a;
        firstEntries[969] = com.mimezo.hj.v5.d;
        firstEntries[970] = com.mimezo.hj.x5.j;
        firstEntries[971] = com.mimezo.hj.z5.c;
        firstEntries[972] = t6.d;
        firstEntries[973] = com.mimezo.hj.y6.b_3;
        firstEntries[974] = com.mimezo.hj.z6.a;
        firstEntries[975] = com.mimezo.hj.a7.d;
        firstEntries[976] = com.mimezo.hj.b7.a;
        firstEntries[977] = com.mimezo.hj.d7.c;
        firstEntries[978] = com.mimezo.hj.e7.a;
        firstEntries[979] = com.mimezo.hj.k7.c;
        firstEntries[980] = l7.c;
        firstEntries[981] = com.mimezo.hj.m7.b_3;
        firstEntries[982] = com.mimezo.hj.n7.b_3;
        firstEntries[983] = w7.e;
        firstEntries[984] = com.mimezo.ij.b.c;
        firstEntries[985] = com.mimezo.ij.h.m;
        firstEntries[986] = com.mimezo.ij.i.o;
        firstEntries[987] = com.mimezo.ij.l.b_3;
        firstEntries[988] = com.mimezo.ij.m.b_3;
        firstEntries[989] = com.mimezo.ij.n.c;
        firstEntries[990] = com.mimezo.ij.q.c;
        firstEntries[991] = com.mimezo.jj.m.b_3;
        firstEntries[992] = com.mimezo.jj.u.f;
        firstEntries[993] = com.mimezo.jj.w.b_3;
        firstEntries[994] = com.mimezo.jj.x.e;
        firstEntries[995] = com.mimezo.jj.z.e;
        firstEntries[996] = com.mimezo.jj.a0.b_3;
        firstEntries[997] = com.mimezo.jj.b0.c;
        firstEntries[998] = com.mimezo.jj.d0.g;
        firstEntries[999] = com.mimezo.jj.e0.a;
        firstEntries[1000] = com.mimezo.jj.h0.d;
        firstEntries[1001] = com.mimezo.jj.n0.c;
        firstEntries[1002] = com.mimezo.kj.c.c;
        firstEntries[1003] = com.mimezo.kj.e.c;
        firstEntries[1004] = com.mimezo.kj.f.d;
        firstEntries[1005] = com.mimezo.lj.a.p;
        firstEntries[1006] = com.mimezo.lj.g.r;
        firstEntries[1007] = com.mimezo.lj.h.b_3;
        firstEntries[1008] = com.mimezo.mj.h.b_3;
        firstEntries[1009] = com.mimezo.nj.a.a;
        firstEntries[1010] = com.mimezo.nj.b.a;
        firstEntries[1011] = com.mimezo.nj.c.a;
        firstEntries[1012] = com.mimezo.nj.d.a;
        firstEntries[1013] = com.mimezo.nj.e.a;
        firstEntries[1014] = com.mimezo.nj.f.a;
        firstEntries[1015] = com.mimezo.nj.g.a;
        firstEntries[1016] = com.mimezo.nj.h.a;
        firstEntries[1017] = com.mimezo.nj.k.a;
        firstEntries[1018] = com.mimezo.nj.l.a;
        firstEntries[1019] = com.mimezo.oj.d.d;
        firstEntries[1020] = com.mimezo.oj.e.h_2;
        firstEntries[1021] = com.mimezo.oj.f.g;
        firstEntries[1022] = com.mimezo.oj.h.c;
        firstEntries[1023] = com.mimezo.oj.i.f;
        firstEntries[1024] = com.mimezo.oj.j.f;
        firstEntries[1025] = com.mimezo.oj.k.b_3;
        firstEntries[1026] = com.mimezo.oj.o.f;
        firstEntries[1027] = com.mimezo.pj.c.c;
        firstEntries[1028] = com.mimezo.pj.d.b_3;
        firstEntries[1029] = com.mimezo.pj.f.f;
        firstEntries[1030] = com.mimezo.pj.g.e;
        firstEntries[1031] = com.mimezo.pj.p.g;
        // Index 1032 is the last slot of the 1033-long array. Any further entry must either go
        // into secondEntries or grow this array together with the offsets tied to its length.
        firstEntries[1032] = com.mimezo.qj.c.d;
        // secondEntries is copied in whole behind the first block, so its order continues the
        // registry order from position 1033 onward. Besides fully qualified classes, it holds nf
        // from com.mimezo.schema, i2 and y2 from com.mimezo.auth2, and d3, j3, l3, t3, x3, z3, b4,
        // k4, u4, e5, i5, p5, w5, k6, n6, p6 and h7 from com.mimezo.api2, all resolved through the
        // imports. The copy below takes exactly 437 elements, so the length of this list and that
        // count must change together.
        com.mimezo.qi.g[] secondEntries = {nf.c, com.mimezo.vi.d.a, com.mimezo.vi.e.e, com.mimezo.vi.f.d,
                com.mimezo.vi.g.b_3, com.mimezo.vi.h.b_3, com.mimezo.vi.i.c, com.mimezo.vi.k.e, com.mimezo.vi.l.a,
                com.mimezo.vi.m.b_3, com.mimezo.vi.n.b_3, com.mimezo.vi.o.a, com.mimezo.vi.p.a, com.mimezo.vi.q.a,
                com.mimezo.vi.r.b_3, com.mimezo.vi.s.a, com.mimezo.vi.t.a, com.mimezo.vi.u.a, com.mimezo.vi.v.b_3,
                com.mimezo.vi.w.c, com.mimezo.vi.x.b_3, com.mimezo.vi.y.b_3, com.mimezo.vi.z.a_3,
                com.mimezo.vi.a0.d, com.mimezo.vi.b0.c, com.mimezo.vi.c0.b_3, com.mimezo.vi.d0.b_3,
                com.mimezo.vi.e0.a, com.mimezo.vi.f0.h_2, com.mimezo.vi.g0.e, com.mimezo.vi.h0.c,
                com.mimezo.vi.j0.j, com.mimezo.vi.k0.d, com.mimezo.vi.l0.e, com.mimezo.vi.m0.a,
                com.mimezo.vi.n0.b_3, com.mimezo.vi.o0.a, com.mimezo.vi.p0.a, com.mimezo.vi.t0.a,
                com.mimezo.vi.v0.b_3, com.mimezo.vi.w0.a, com.mimezo.vi.x0.d, com.mimezo.vi.y0.c,
                com.mimezo.vi.z0.d, com.mimezo.vi.a1.c, com.mimezo.vi.b1.c, com.mimezo.vi.c1.c,
                com.mimezo.vi.d1.b_3, com.mimezo.vi.e1.b_3, com.mimezo.vi.f1.b_3, com.mimezo.vi.g1.b_3,
                com.mimezo.vi.h1.b_3, com.mimezo.vi.i1.c, com.mimezo.vi.o1.d, com.mimezo.vi.p1.b_3,
                com.mimezo.vi.q1.c, com.mimezo.vi.r1.d, com.mimezo.vi.s1.b_3, com.mimezo.vi.t1.g,
                com.mimezo.vi.u1.b_3, com.mimezo.vi.v1.b_3, com.mimezo.vi.w1.e, com.mimezo.vi.x1.d,
                com.mimezo.vi.y1.d, com.mimezo.wi.a.f, com.mimezo.xi.b.b_3, com.mimezo.xi.c.b_3, com.mimezo.xi.k.e,
                com.mimezo.xi.l.c, com.mimezo.xi.m.c, com.mimezo.xi.n.c, com.mimezo.xi.o.b_3, com.mimezo.xi.p.a,
                com.mimezo.xi.q.b_3, com.mimezo.xi.w.b_3, com.mimezo.xi.y.b_3, com.mimezo.xi.z.b_3,
                com.mimezo.xi.a0.d, com.mimezo.xi.b0.b_3, com.mimezo.xi.c0.b_3, com.mimezo.xi.g0.a_3,
                com.mimezo.xi.h0.a, com.mimezo.xi.i0.b_3, com.mimezo.xi.j0.a, com.mimezo.xi.l0.c,
                com.mimezo.xi.m0.e_2, com.mimezo.xi.n0.b_3, com.mimezo.xi.y0.b_3, com.mimezo.xi.d1.a,
                com.mimezo.xi.p1.a, com.mimezo.xi.q1.c, com.mimezo.xi.r1.a, com.mimezo.xi.s1.e_2,
                com.mimezo.xi.t1.b_3, com.mimezo.xi.u1.b_3, com.mimezo.xi.v1.b_3, com.mimezo.xi.h2.b_3, i2.b_3,
                com.mimezo.xi.q2.c, y2.d, com.mimezo.xi.z2.d, com.mimezo.yi.a.c, com.mimezo.yi.b.c,
                com.mimezo.yi.c.c, com.mimezo.yi.d.c, com.mimezo.yi.e.d, com.mimezo.zi.f.c, com.mimezo.zi.g.b_3,
                com.mimezo.zi.h.i, com.mimezo.zi.i.b_3, com.mimezo.zi.j.c, com.mimezo.zi.l.c, com.mimezo.zi.m.c,
                com.mimezo.zi.n.e, com.mimezo.zi.o.d, com.mimezo.zi.p.d, com.mimezo.zi.q.d, com.mimezo.zi.r.c,
                com.mimezo.zi.s.c, com.mimezo.zi.t.e, com.mimezo.zi.u.h_2, com.mimezo.zi.v.c, com.mimezo.zi.w.b_3,
                com.mimezo.zi.x.b_3, com.mimezo.zi.y.a, com.mimezo.zi.z.a, com.mimezo.zi.a0.b_3,
                com.mimezo.zi.b0.c, com.mimezo.zi.c0.f, com.mimezo.zi.d0.b_3, com.mimezo.zi.e0.b_3,
                com.mimezo.zi.f0.c, com.mimezo.zi.g0.b_3, com.mimezo.zi.h0.b_3, com.mimezo.zi.i0.c,
                com.mimezo.zi.j0.c, com.mimezo.zi.k0.d, com.mimezo.zi.m0.c, com.mimezo.zi.n0.c, com.mimezo.zi.o0.c,
                com.mimezo.zi.p0.c, com.mimezo.zi.q0.c, com.mimezo.zi.s0.c, com.mimezo.zi.t0.c, com.mimezo.aj.b.c,
                com.mimezo.aj.g.c, com.mimezo.aj.h.h_2, com.mimezo.aj.i.c, com.mimezo.aj.j.c, com.mimezo.aj.k.d,
                com.mimezo.aj.l.c, com.mimezo.aj.m.k, com.mimezo.aj.n.e, com.mimezo.aj.o.b_3, com.mimezo.aj.p.c_2,
                com.mimezo.aj.q.f, com.mimezo.aj.v.c, com.mimezo.aj.w.c, com.mimezo.aj.x.d, com.mimezo.aj.y.c,
                com.mimezo.bj.b.b_3, com.mimezo.bj.c.f, com.mimezo.bj.d.b_3, com.mimezo.bj.e.e,
                com.mimezo.bj.l.b_3, com.mimezo.bj.m.b_3, com.mimezo.bj.n.a, com.mimezo.bj.p.c,
                com.mimezo.bj.q.b_3, com.mimezo.bj.r.b_3, com.mimezo.bj.s.d, com.mimezo.bj.t.a_3,
                com.mimezo.bj.u.a_3, com.mimezo.bj.v.l, com.mimezo.bj.w.b_3, com.mimezo.bj.x.c, com.mimezo.bj.z.c,
                com.mimezo.bj.a0.b_3, com.mimezo.bj.b0.c, com.mimezo.bj.c0.b_3, com.mimezo.bj.d0.b_3,
                com.mimezo.bj.f0.c, com.mimezo.bj.g0.b_3, com.mimezo.bj.l0.b_3, com.mimezo.cj.d.b_3,
                com.mimezo.ej.b.b_3, com.mimezo.ej.c.b_3, com.mimezo.fj.b.b_3, com.mimezo.fj.r.c,
                com.mimezo.fj.s.d, com.mimezo.fj.t.b_3, com.mimezo.fj.u.a, com.mimezo.fj.v.b_3, com.mimezo.fj.w.d,
                com.mimezo.fj.x.a, com.mimezo.fj.y.a, com.mimezo.fj.z.c_2, com.mimezo.fj.a0.b_3,
                com.mimezo.fj.b0.b_3, com.mimezo.fj.c0.a, com.mimezo.fj.d0.a, com.mimezo.fj.e0.a_3,
                com.mimezo.fj.f0.b_3, com.mimezo.fj.g0.a, com.mimezo.fj.h0.a, com.mimezo.fj.i0.a,
                com.mimezo.fj.j0.b_3, com.mimezo.fj.k0.b_3, com.mimezo.fj.l0.b_3, com.mimezo.fj.m0.b_3,
                com.mimezo.fj.u0.b_3, com.mimezo.fj.v0.c, com.mimezo.gj.a.d, com.mimezo.gj.b.c, com.mimezo.gj.c.c,
                com.mimezo.gj.d.b_3, com.mimezo.gj.e.d, com.mimezo.hj.b.f, com.mimezo.hj.c.d, com.mimezo.hj.v.b_3,
                com.mimezo.hj.w.b_3, com.mimezo.hj.x.b_3, com.mimezo.hj.z.a, com.mimezo.hj.a0.b_3,
                com.mimezo.hj.b0.c, com.mimezo.hj.c0.p, com.mimezo.hj.d0.b_3, com.mimezo.hj.e0.d,
                com.mimezo.hj.f0.b_3, com.mimezo.hj.g0.c, com.mimezo.hj.h0.f, com.mimezo.hj.i0.d,
                com.mimezo.hj.j0.b_3, com.mimezo.hj.k0.c, com.mimezo.hj.l0.c, com.mimezo.hj.v0.c,
                com.mimezo.hj.w0.d, com.mimezo.hj.x0.c, com.mimezo.hj.y0.c, com.mimezo.hj.z0.c,
                com.mimezo.hj.a1.h_2, com.mimezo.hj.b1.g, com.mimezo.hj.c1.j, com.mimezo.hj.d1.g,
                com.mimezo.hj.i1.c, com.mimezo.hj.p1.m, com.mimezo.hj.t1.b_3, com.mimezo.hj.u1.b_3,
                com.mimezo.hj.v1.a, com.mimezo.hj.w1.b_3, com.mimezo.hj.x1.d, com.mimezo.hj.y1.b_3,
                com.mimezo.hj.z1.b_3, com.mimezo.hj.b2.e, com.mimezo.hj.c2.h_2, com.mimezo.hj.d2.b_3,
                com.mimezo.hj.e2.d, com.mimezo.hj.f2.c, com.mimezo.hj.g2.a_3, com.mimezo.hj.h2.a_3,
                com.mimezo.hj.i2.i, com.mimezo.hj.j2.c, com.mimezo.hj.k2.d, com.mimezo.hj.l2.b_3,
                com.mimezo.hj.m2.c, com.mimezo.hj.n2.b_3, com.mimezo.hj.o2.b_3, com.mimezo.hj.p2.c,
                com.mimezo.hj.q2.g, com.mimezo.hj.r2.b_3, com.mimezo.hj.s2.b_3, com.mimezo.hj.t2.b_3,
                com.mimezo.hj.u2.i, com.mimezo.hj.v2.f, com.mimezo.hj.w2.b_3, com.mimezo.hj.x2.c,
                com.mimezo.hj.y2.f, com.mimezo.hj.z2.c_2, com.mimezo.hj.a3.c, com.mimezo.hj.b3.c,
                com.mimezo.hj.c3.d, d3.d, com.mimezo.hj.e3.b_3, com.mimezo.hj.f3.b_3, com.mimezo.hj.g3.b_3,
                com.mimezo.hj.i3.b_3, j3.c, com.mimezo.hj.k3.f, l3.d, com.mimezo.hj.m3.c, com.mimezo.hj.n3.j,
                com.mimezo.hj.o3.b_3, com.mimezo.hj.p3.c, com.mimezo.hj.q3.c, com.mimezo.hj.r3.c,
                com.mimezo.hj.s3.e, t3.e, com.mimezo.hj.u3.a_3, com.mimezo.hj.v3.c, com.mimezo.hj.w3.c, x3.a,
                com.mimezo.hj.y3.g, z3.g, com.mimezo.hj.a4.c, b4.c, com.mimezo.hj.c4.d, com.mimezo.hj.d4.d,
                com.mimezo.hj.e4.b_3, com.mimezo.hj.h4.b_3, com.mimezo.hj.j4.d, k4.c, com.mimezo.hj.l4.c, u4.b_3,
                com.mimezo.hj.x4.d, com.mimezo.hj.y4.b_3, com.mimezo.hj.z4.c, com.mimezo.hj.a5.b_3,
                com.mimezo.hj.b5.c, com.mimezo.hj.c5.b_3, com.mimezo.hj.d5.b_3, e5.b_3, i5.d, com.mimezo.hj.j5.c,
                com.mimezo.hj.k5.e, com.mimezo.hj.l5.b_3, com.mimezo.hj.m5.e, com.mimezo.hj.n5.c,
                com.mimezo.hj.o5.f, p5.c, com.mimezo.hj.q5.d, com.mimezo.hj.u5.n, w5.j, com.mimezo.hj.a6.d,
                com.mimezo.hj.b6.d, com.mimezo.hj.c6.l, com.mimezo.hj.d6.n, com.mimezo.hj.e6.o, com.mimezo.hj.f6.j,
                com.mimezo.hj.g6.e, com.mimezo.hj.h6.c, com.mimezo.hj.i6.d, com.mimezo.hj.j6.d, k6.f,
                com.mimezo.hj.l6.d, com.mimezo.hj.m6.d, n6.c, com.mimezo.hj.o6.c, p6.b_3, com.mimezo.hj.q6.c,
                com.mimezo.hj.r6.h_2, com.mimezo.hj.s6.d, com.mimezo.hj.u6.e, com.mimezo.hj.v6.c,
                com.mimezo.hj.f7.c, com.mimezo.hj.g7.c, h7.e, com.mimezo.hj.i7.c, com.mimezo.hj.o7.e_2,
                com.mimezo.hj.p7.b_3, com.mimezo.hj.q7.b_3, com.mimezo.hj.r7.b_3, com.mimezo.hj.s7.b_3,
                com.mimezo.hj.t7.f, com.mimezo.hj.u7.e, com.mimezo.hj.v7.c, com.mimezo.ij.c.c, com.mimezo.ij.d.b_3,
                com.mimezo.ij.e.d, com.mimezo.ij.f.c, com.mimezo.ij.g.a, com.mimezo.ij.o.h_2, com.mimezo.ij.p.e,
                com.mimezo.jj.b.d, com.mimezo.jj.c.d, com.mimezo.jj.d.c, com.mimezo.jj.e.b_3, com.mimezo.jj.f.e,
                com.mimezo.jj.g.g, com.mimezo.jj.h.f, com.mimezo.jj.i.b_3, com.mimezo.jj.j.i, com.mimezo.jj.k.c,
                com.mimezo.jj.l.c, com.mimezo.jj.n.a, com.mimezo.jj.o.c, com.mimezo.jj.p.b_3, com.mimezo.jj.q.d,
                com.mimezo.jj.r.b_3, com.mimezo.jj.s.c, com.mimezo.jj.t.f, com.mimezo.jj.f0.b_3,
                com.mimezo.jj.g0.c, com.mimezo.jj.i0.g, com.mimezo.jj.j0.c, com.mimezo.jj.l0.c,
                com.mimezo.jj.m0.b_3, com.mimezo.jj.o0.c, com.mimezo.jj.p0.f, com.mimezo.jj.q0.c,
                com.mimezo.jj.r0.c, com.mimezo.jj.s0.c, com.mimezo.jj.t0.c, com.mimezo.jj.u0.c, com.mimezo.jj.v0.e,
                com.mimezo.jj.w0.b_3, com.mimezo.jj.x0.f, com.mimezo.jj.y0.d, com.mimezo.jj.z0.c,
                com.mimezo.kj.a.b_3, com.mimezo.kj.b.e, com.mimezo.kj.g.b_3, com.mimezo.kj.h.d, com.mimezo.lj.b.c,
                com.mimezo.lj.c.c, com.mimezo.lj.d.g, com.mimezo.lj.e.d, com.mimezo.lj.f.c, com.mimezo.mj.a.c,
                com.mimezo.mj.b.c, com.mimezo.mj.c.b_3, com.mimezo.mj.d.j, com.mimezo.mj.e.b_3, com.mimezo.mj.f.c,
                com.mimezo.mj.g.b_3, com.mimezo.oj.l.f, com.mimezo.oj.m.e, com.mimezo.oj.n.a, com.mimezo.pj.h.d,
                com.mimezo.pj.i.c, com.mimezo.pj.j.f, com.mimezo.pj.k.c, com.mimezo.pj.l.d, com.mimezo.pj.m.c,
                com.mimezo.pj.n.f, com.mimezo.pj.o.e, com.mimezo.qj.a.b_3, com.mimezo.qj.b.b_3};
        // Arrays.copyOf keeps the runtime array type com.mimezo.qi.g[] even though the variable
        // is declared Object[]. Every slot can therefore hold only a qi.g, and storing anything
        // else would throw ArrayStoreException. The new array is 1470 long. Slots 0 to 1032 are
        // copied from firstEntries, and slots 1033 to 1469 start as null until the next line fills
        // them.
        Object[] entries = Arrays.copyOf(firstEntries, 1470);
        // Copies elements 0 to 436 of secondEntries into entries starting at index 1033, which
        // fills up to index 1469, the last slot of the 1470-long array. If secondEntries had fewer
        // than 437 elements, this would throw IndexOutOfBoundsException. If it had more, the extra
        // elements would be left out of the registry without any error.
        System.arraycopy(secondEntries, 0, entries, 1033, 437);
        // Kotlin's Intrinsics.checkNotNull throws NullPointerException for a null argument.
        // entries was just created by copyOf, so the check always passes here.
        kotlin.jvm.internal.Intrinsics.checkNotNull(entries);
        // The entry count, 1470, goes to com.mimezo.in.u.a, and its result is used as the map's
        // initial capacity. The count is read from the array, so it follows automatically if the
        // array length changes.
        int expectedSize = com.mimezo.in.u.a(entries.length);
        // Any result below 16 is raised to 16, and larger results are kept. For example, a result
        // of 10 becomes 16, while 2000 stays 2000. The capacity therefore never falls below
        // LinkedHashMap's own default of 16.
        int capacity = expectedSize >= 16 ? expectedSize : 16;
        // LinkedHashMap keeps insertion order, so iterating the returned map visits keys in array
        // order: firstEntries 0 to 1032 first, then the secondEntries block. The default load
        // factor of 0.75 applies, so the table grows once the number of mappings goes past three
        // quarters of its bucket count.
        Map<Object, Object> map = new LinkedHashMap<>(capacity);
        // Runs over all 1470 slots. The cast to com.mimezo.qi.g cannot fail, because the array's
        // runtime type is qi.g[]. A null slot, however, throws NullPointerException at the d()
        // call and stops the whole build, with nothing returned.
        for (Object entry : entries) {
            // d() supplies the key. When two entries give equal keys, the later put replaces the
            // value but the key stays at the position where it was first inserted. The map can
            // then hold fewer than 1470 mappings, with the later entry sitting at the earlier
            // entry's place in iteration order.
            map.put(((com.mimezo.qi.g) entry).d(), entry);
        }
        // A new map is built on every call and returned as Object. Each repeated request for kind
        // 13 reads all 1470 fields again and rehashes every key.
        return map;
    }

    /**
     * Assembles a com.google.mlkit zzh from four parts gathered in this order: an options object,
     * a scanner built by a looked-up component, that component's executor, and an event logger
     * created under a class lock. Each call returns a new zzh, although the component lookup and
     * its executor may hand back objects shared with earlier calls.
     */
    private final Object createBarcodeScanner() {
        // The value 256 is passed through to com.mimezo.la.b as it stands. This one instance is
        // shared by u(...) and zzh below.
        com.mimezo.la.b scannerOptions = new com.mimezo.la.b(256);
        // Looks up the object registered for com.mimezo.pa.c.class through com.mimezo.ga.f.c() and
        // casts it. If something of another type comes back, ClassCastException is thrown here,
        // before any scanner or logger exists.
        com.mimezo.pa.c component = (com.mimezo.pa.c) com.mimezo.ga.f.c().a(com.mimezo.pa.c.class);
        // The component's a field builds the scanner from the options object. Its result is cast
        // to com.mimezo.pa.e, so a different type fails at this cast.
        com.mimezo.pa.e scanner = (com.mimezo.pa.e) component.a.u(scannerOptions);
        // The executor comes from the same component through b.a.get() and is passed to zzh
        // unchanged. The scanner and the executor therefore always come from the one component
        // looked up above.
        Executor executor = (Executor) component.b.a.get();
        // When com.mimezo.pa.b.c() is true the name is "barcode-scanning", otherwise
        // "play-services-mlkit-barcode-scanning". The name only flows into the og object built for
        // the logger below.
        String libraryName = com.mimezo.pa.b.c() ? "barcode-scanning" : "play-services-mlkit-barcode-scanning";
        sg eventLogger;
        // Locks the com.mimezo.x6.ug class object, so this block runs one thread at a time with
        // any other code that synchronizes on that class, including static synchronized methods of
        // ug.
        synchronized (com.mimezo.x6.ug.class) {
            // Both required properties are always set here, so the check never fails.
            byte setFlags = (byte) ((byte) 1 | 2);
            // Bit 1 stands for enableFirelog and bit 2 for firelogEventType. If a bit were clear,
            // its name would be appended after a leading space. For example, flags 1 would give
            // the message "Missing required properties: firelogEventType", and flags 0 would list
            // both names.
            if (setFlags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                String message = "Missing required properties:".concat(builder.toString());
                throw new IllegalStateException(message);
            }
            // og is built from the library name and the int 1, and com.mimezo.x6.ug.b turns it
            // into the sg logger while the lock is still held. The lock is released once the
            // logger is assigned.
            eventLogger = com.mimezo.x6.ug.b(new og(libraryName, 1));
        }
        // zzh's constructor fixes the argument order: options, scanner, executor, logger. The
        // scanner and the executor come from the same component.
        return new zzh(scannerOptions, scanner, executor, eventLogger);
    }

    /**
     * Returns a new com.mimezo.li.p0 wrapping one com.mimezo.hh.i value. The hh.m provider behind
     * it is created on the first call only and kept in the static field com.mimezo.hh.l.a, so
     * later calls, and any other code reading that field, share the same provider.
     */
    private final Object createStore() {
        // Unlocked first read. Once the field is set, every later call skips the lock entirely.
        com.mimezo.hh.m provider = com.mimezo.hh.l.a;
        if (provider == null) {
            // Double-checked creation. The lock on the com.mimezo.hh.m class object stops two
            // first calls racing through this method from both building a provider, and the second
            // read inside the lock picks up a provider that another thread stored while this one
            // waited.
            synchronized (com.mimezo.hh.m.class) {
                provider = com.mimezo.hh.l.a;
                if (provider == null) {
                    // The provider needs the context held in com.mimezo.fh.r.b_3. If that is still
                    // null, checkNotNull throws NullPointerException before anything is assigned,
                    // so hh.l.a stays null and a later call can try again.
                    Context context = com.mimezo.fh.r.b_3;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(context);
                    // API level 31 and above gets com.mimezo.nh.g, and lower levels get
                    // com.mimezo.ih.f. For example, a device on API 30 uses ih.f and one on API 33
                    // uses nh.g. Because the result is cached, this choice is made once per
                    // process.
                    provider = Build.VERSION.SDK_INT >= 31 ? new com.mimezo.nh.g(context) : new com.mimezo.ih.f(context);
                }
                // The assignment sits outside the inner if. When another thread has already set
                // the field, this line writes back the same provider it just read, leaving the
                // value unchanged.
                com.mimezo.hh.l.a = provider;
            }
        }
        // The value of provider.m() is passed to com.mimezo.in.j.r, and the result is cast to
        // com.mimezo.hh.i. A null result is allowed and is dealt with on the next line.
        com.mimezo.hh.i first = (com.mimezo.hh.i) com.mimezo.in.j.r(provider.m());
        // When no hh.i comes back, com.mimezo.hh.b.a is used instead, so this method never hands
        // null to p0.
        com.mimezo.hh.i selected = first == null ? com.mimezo.hh.b.a : first;
        // A new p0 is created on every call, even though the provider beneath it is shared.
        return new com.mimezo.li.p0(selected);
    }

    /**
     * Dispatches on kind. Cases 0 to 18 handle their own value, and every other kind reaches
     * createStore through default. Failures in the two availability checks become Boolean.FALSE,
     * and failures in the two reflection lookups become null. The remaining branches, including
     * the helpers and case 15, let their exceptions propagate to the caller.
     */
    @Override // com.mimezo.vn.a
    public final Object b() {
        // Result holder used only by case 17. It stays null unless both the Method and its return
        // type are present and the lookup succeeds.
        Method method = null;
        // Default answer for cases 0 and 1. It becomes true only when the check in that case
        // returns 0.
        boolean z = false;
        switch (this.kind) {
            case 0:
                try {
                    Context context = com.mimezo.fh.r.b_3;
                    // A null context short-circuits to false without calling the check. Otherwise
                    // the answer is true exactly when com.mimezo.t5.d.d.c(com.mimezo.t5.e.a_3,
                    // context) returns 0. Any other code, such as 1 or 9, gives false.
                    if (context != null && com.mimezo.t5.d.d.c(com.mimezo.t5.e.a_3, context) == 0) {
                        z = true;
                    }
                    // Boolean.valueOf returns the shared Boolean.TRUE or Boolean.FALSE instance,
                    // the same objects the other branches of this switch return.
                    return Boolean.valueOf(z);
                } catch (Exception exception) {
                    e reporter = e.a;
                    // The exception goes to e.a's Q().e(...) only while com.mimezo.fh.w.a is true.
                    // Either way, the caller just receives false and cannot tell a failure from a
                    // non-zero result.
                    if (com.mimezo.fh.w.a) {
                        reporter.Q().e(exception);
                    }
                    return Boolean.FALSE;
                }
            case 1:
                try {
                    Context context = com.mimezo.fh.r.b_3;
                    // HuaweiApiAvailability.isHuaweiMobileServicesAvailable returns 0 on success.
                    // True therefore needs both a non-null context and a 0 result, and a null
                    // context yields false without asking.
                    if (!(context == null || HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) != 0)) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                } catch (Throwable throwable) {
                    f reporter = f.a;
                    // Same reporting rule as case 0, gated by com.mimezo.fh.w.a, except that the
                    // throwable goes to f.a rather than e.a.
                    if (com.mimezo.fh.w.a) {
                        reporter.Q().e(throwable);
                    }
                    return Boolean.FALSE;
                }
            case 2:
                // Cases 2, 3, 5 and 7 return a new object on every call, so a caller can change it
                // without affecting anyone else. Rect starts with all four edges at 0, and RectF
                // in case 3 does too.
                return new Rect();
            case 3:
                return new RectF();
            case 4:
                // Eight floats: four copies of com.mimezo.x6.ud.b(24), then four zeros. If passed
                // to Path.addRoundRect as its radii array, these are read as x/y pairs for the
                // top-left, top-right, bottom-right and bottom-left corners, so only the two top
                // corners would be rounded. ud.b is called four separate times rather than once
                // and reused.
                return new float[]{com.mimezo.x6.ud.b(24), com.mimezo.x6.ud.b(24), com.mimezo.x6.ud.b(24), com.mimezo.x6.ud.b(24), 0.0F, 0.0F, 0.0F, 0.0F};
            case 5:
                return new Path();
            case 6:
                // The text for R.string.AppUpdate2NewVersionAvailable is fetched through
                // com.mimezo.x6.td.e on each call rather than stored in this object.
                return com.mimezo.x6.td.e(R.string.AppUpdate2NewVersionAvailable);
            case 7:
                // The flag value 1 equals Paint.ANTI_ALIAS_FLAG, so the returned paint starts with
                // antialiasing on and all other settings at their defaults.
                return new Paint(1);
            case 8:
                VideoCapturerDevice.Companion companion = VideoCapturerDevice.h_2;
                // Returns the result of org.webrtc.c.d called with null as its first argument and
                // EglBase.CONFIG_PLAIN as its second. Each request for kind 8 makes this call
                // again.
                return org.webrtc.c.d(null, EglBase.CONFIG_PLAIN);
            case 9:
                // Kinds 9, 11, 12 and 18 all return the same object, com.mimezo.hn.n.a, so callers
                // cannot tell these kinds apart by the returned value. The constructor taking
                // com.mimezo.l1.f always lands here.
                return com.mimezo.hn.n.a;
            case 10:
                // Always the shared Boolean.TRUE, with no check behind it.
                return Boolean.TRUE;
            case 11:
                return com.mimezo.hn.n.a;
            case 12:
                int i = com.mimezo.mk.o.j;
                return com.mimezo.hn.n.a;
            case 13:
                // Builds the whole registry map again on every request. Its order and its handling
                // of duplicate keys are those of buildRegistry.
                return buildRegistry();
            case 14:
                // Each request yields a separate zzh, though its component and executor come from
                // the same lookup every time.
                return createBarcodeScanner();
            case 15:
                // DirectorySuffix is the starting answer, and it is also the result on two of the
                // three paths below.
                com.mimezo.wh.k kVar = com.mimezo.wh.k.DirectorySuffix;
                // A true result from com.mimezo.w6.p.a for "MULTI_PROFILE" takes priority and
                // yields Profile, without touching the context or the API level.
                if (com.mimezo.w6.p.a("MULTI_PROFILE")) {
                    kVar = com.mimezo.wh.k.Profile;
                } else {
                    Context appContext = com.mimezo.fh.r.b_3;
                    // This branch needs the context in com.mimezo.fh.r.b_3. If it is null,
                    // checkNotNull throws NullPointerException straight out of b().
                    kotlin.jvm.internal.Intrinsics.checkNotNull(appContext);
                    // Either test keeps DirectorySuffix. The result becomes SingleAccount only
                    // when w6.p.b(context) is false and the API level is 27 or lower. For example,
                    // API 26 with p.b false gives SingleAccount, while API 28 gives
                    // DirectorySuffix whatever p.b returns.
                    if (com.mimezo.w6.p.b(appContext) || Build.VERSION.SDK_INT >= 28) {
                        return kVar;
                    }
                    kVar = com.mimezo.wh.k.SingleAccount;
                }
                return kVar;
            case 16:
                try {
                    // Looks up getThreadSession on SQLiteDatabase itself. getDeclaredMethod does
                    // not search superclasses, and the empty Class array asks for the overload
                    // with no parameters.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    // setAccessible(true) turns off the Java language access check for later
                    // invoke calls. Without it, invoking a method that is not public from this
                    // class would throw IllegalAccessException.
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 17:
                try {
                    // The Method is read through getValue() from the holder com.mimezo.x1.c.d. If
                    // the holder or its value has another type, the casts throw
                    // ClassCastException, which the catch below also turns into null.
                    Method getThreadSession = (Method) ((com.mimezo.hn.d) com.mimezo.x1.c.d).getValue();
                    if (getThreadSession != null) {
                        // beginTransaction is searched for on the declared return type of that
                        // method, not on SQLiteDatabase. A null return type skips the lookup and
                        // leaves method null.
                        Class<?> returnType = getThreadSession.getReturnType();
                        if (returnType != null) {
                            // The parameter list must match exactly and in order: int,
                            // SQLiteTransactionListener, int, CancellationSignal. Integer.TYPE is
                            // the primitive int class. Any other signature raises
                            // NoSuchMethodException, which ends in null.
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                    // null when the holder has no Method, otherwise the beginTransaction method
                    // found on its return type.
                    return method;
                } catch (Throwable ignored) {
                    // As in case 16, every failure, including the casts above, is folded into a
                    // null result.
                    return null;
                }
            case 18:
                TextPaint paint = com.mimezo.yl.b.r;
                return com.mimezo.hn.n.a;
            default:
                // Any kind not listed above, including negative values and values above 18, builds
                // a new p0 on top of the shared provider.
                return createStore();
        }
    }

    public d(com.mimezo.l1.f ignored) {
        this.kind = 9;
    }
}
