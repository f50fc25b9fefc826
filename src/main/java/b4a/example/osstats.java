package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class osstats extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded once and shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.osstats"); 
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (ba.getClass().getName().endsWith("ShellBA")) {
                ba.raiseEvent2(null, true, "CREATE", true, "b4a.example.osstats", ba);
            }
        }
        // Raised on every call, resetting all globals to their defaults.
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public static class _pstat{
public boolean IsInitialized;
public float cpu;
public float idle;
public void Initialize() {
IsInitialized = true;
cpu = 0f;
idle = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.keywords.Common __c = null;
public com.maximussoft.msos.MSOS _msos1 = null;
public anywheresoftware.b4a.objects.Timer _tmrstats = null;
public anywheresoftware.b4a.objects.collections.List[] _buffercpu = null;
public anywheresoftware.b4a.objects.collections.List _bufferram = null;
public int _numcores = 0;
public int _mbuffersize = 0;
public b4a.example.osstats._pstat[] _pstats1 = null;
public b4a.example.osstats._pstat[] _pstats2 = null;
public Object _mmodule = null;
public String _meventname = "";
/**
 * Compares the previous sample in PStats1 with the current one in PStats2, slot by slot. Both
 * arrays must be the same length, and the result has numcores+1 entries.
 */
public float[] _calccpuefficiency() throws Exception{
float[] _eff = null;
int _i = 0;
float _tot1 = 0f;
float _tot2 = 0f;
float _idle1 = 0f;
float _idle2 = 0f;
 //BA.debugLineNum = 156;BA.debugLine="Sub CalcCpuEfficiency As Float()";
 //BA.debugLineNum = 157;BA.debugLine="Dim Eff(NumCores+1) As Float";
_eff = new float[_numcores+1];
;
 //BA.debugLineNum = 158;BA.debugLine="For i=0 To PStats1.Length-1";
{
final int step2 = 1;
final int limit2 = _pstats1.length-1;
for (_i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = _i + step2 ) {
 //BA.debugLineNum = 159;BA.debugLine="Dim tot1, tot2, idle1, idle2 As Float";
_tot1 = 0;
_tot2 = 0;
_idle1 = 0;
_idle2 = 0;
 //BA.debugLineNum = 160;BA.debugLine="tot1= PStats1(i).cpu";
_tot1 = _pstats1[_i].cpu;
 //BA.debugLineNum = 161;BA.debugLine="tot2 = PStats2(i).cpu";
_tot2 = _pstats2[_i].cpu;
 //BA.debugLineNum = 162;BA.debugLine="idle1 = PStats1(i).idle";
_idle1 = _pstats1[_i].idle;
 //BA.debugLineNum = 163;BA.debugLine="idle2 = PStats2(i).idle";
_idle2 = _pstats2[_i].idle;
 //BA.debugLineNum = 164;BA.debugLine="Eff(i) = (tot2-tot1) /((tot2+idle2) - (tot1+idle1"
_eff[_i] = (float) (((_tot2-_tot1)/(double)((_tot2+_idle2)-(_tot1+_idle1)))*100);
 //BA.debugLineNum = 165;BA.debugLine="If (tot2+idle2) - (tot1+idle1)=0 Then Eff(i)=0";
if ((_tot2+_idle2)-(_tot1+_idle1)==0) { 
_eff[_i] = 0;};
 //BA.debugLineNum = 166;BA.debugLine="If Eff(i)<0 Then Eff(i) = 0  ' just in case";
if (_eff[_i]<0) { 
_eff[_i] = 0;};
 }
};
 //BA.debugLineNum = 168;BA.debugLine="Return Eff";
if (true) return _eff;
 //BA.debugLineNum = 169;BA.debugLine="End Sub";
return null;
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 1;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 2;BA.debugLine="Public msos1 As MSOS";
_msos1 = new com.maximussoft.msos.MSOS();
 //BA.debugLineNum = 3;BA.debugLine="Dim tmrStats As Timer";
_tmrstats = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 4;BA.debugLine="Dim buffercpu(0) As List";
_buffercpu = new anywheresoftware.b4a.objects.collections.List[0];
{
int d0 = _buffercpu.length;
for (int i0 = 0;i0 < d0;i0++) {
_buffercpu[i0] = new anywheresoftware.b4a.objects.collections.List();
}
}
;
 //BA.debugLineNum = 5;BA.debugLine="Dim bufferram As List";
_bufferram = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 6;BA.debugLine="Dim numcores As Int";
_numcores = 0;
 //BA.debugLineNum = 7;BA.debugLine="Dim mbuffersize As Int";
_mbuffersize = 0;
 //BA.debugLineNum = 8;BA.debugLine="Dim PStats1(0), PStats2(0) As PStat";
_pstats1 = new b4a.example.osstats._pstat[0];
{
int d0 = _pstats1.length;
for (int i0 = 0;i0 < d0;i0++) {
_pstats1[i0] = new b4a.example.osstats._pstat();
}
}
;
_pstats2 = new b4a.example.osstats._pstat[0];
{
int d0 = _pstats2.length;
for (int i0 = 0;i0 < d0;i0++) {
_pstats2[i0] = new b4a.example.osstats._pstat();
}
}
;
 //BA.debugLineNum = 10;BA.debugLine="Private mmodule As Object";
_mmodule = new Object();
 //BA.debugLineNum = 11;BA.debugLine="Private meventname As String";
_meventname = "";
 //BA.debugLineNum = 12;BA.debugLine="EndSub";
return "";
}
/**
 * Deep copy: each element is a new, initialized PStat with the same cpu and idle, so later changes
 * to p do not reach the result.
 */
public b4a.example.osstats._pstat[] _clonepstat(b4a.example.osstats._pstat[] _p) throws Exception{
b4a.example.osstats._pstat[] _result = null;
int _i = 0;
 //BA.debugLineNum = 142;BA.debugLine="Sub ClonePStat(p() As PStat) As PStat()";
 //BA.debugLineNum = 143;BA.debugLine="Dim result(p.Length) As PStat";
_result = new b4a.example.osstats._pstat[_p.length];
{
int d0 = _result.length;
for (int i0 = 0;i0 < d0;i0++) {
_result[i0] = new b4a.example.osstats._pstat();
}
}
;
 //BA.debugLineNum = 144;BA.debugLine="For i=0 To p.Length-1";
{
final int step2 = 1;
final int limit2 = _p.length-1;
for (_i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = _i + step2 ) {
 //BA.debugLineNum = 145;BA.debugLine="result(i).Initialize";
_result[_i].Initialize();
 //BA.debugLineNum = 146;BA.debugLine="result(i).cpu = p(i).cpu";
_result[_i].cpu = _p[_i].cpu;
 //BA.debugLineNum = 147;BA.debugLine="result(i).idle = p(i).idle";
_result[_i].idle = _p[_i].idle;
 }
};
 //BA.debugLineNum = 149;BA.debugLine="Return result";
if (true) return _result;
 //BA.debugLineNum = 150;BA.debugLine="End Sub";
return null;
}
public int _cpuexists(String _id,String[] _data) throws Exception{
int _i = 0;
 //BA.debugLineNum = 128;BA.debugLine="Private Sub CpuExists(id As String, data() As Strin";
 //BA.debugLineNum = 129;BA.debugLine="For i= 0 To data.Length - 1";
{
final int step2 = 1;
final int limit2 = _data.length-1;
for (_i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = _i + step2 ) {
 //BA.debugLineNum = 130;BA.debugLine="If Regex.IsMatch(\"^\" & id & \".*\",data(i)) Then Re";
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch("^"+_id+".*",_data[_i])) { 
if (true) return _i;};
 }
};
 //BA.debugLineNum = 133;BA.debugLine="Return -1";
if (true) return -1;
 //BA.debugLineNum = 134;BA.debugLine="End Sub";
return 0;
}
public String  _endstats() throws Exception{
 //BA.debugLineNum = 58;BA.debugLine="Sub EndStats";
 //BA.debugLineNum = 59;BA.debugLine="tmrStats.Enabled = False";
_tmrstats.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 60;BA.debugLine="End Sub";
return "";
}
public int _getnumcores() throws Exception{
 //BA.debugLineNum = 94;BA.debugLine="Sub getNumCores As Int";
 //BA.debugLineNum = 95;BA.debugLine="Return numcores";
if (true) return _numcores;
 //BA.debugLineNum = 96;BA.debugLine="End Sub";
return 0;
}
/**
 * Must run before startStats: it sizes every per-core array to numcores+1 and sets the timer
 * interval to i milliseconds.
 */
public String  _initialize(BA _ba,int _i,int _stats_buffer_size,Object _mcallback,String _mname) throws Exception{
// Runs class_globals first, so the assignments below replace the zero-length defaults it creates.
innerInitialize(_ba);
int _j = 0;
 //BA.debugLineNum = 33;BA.debugLine="Public Sub Initialize(i As Int, stats_buffer_size A";
 //BA.debugLineNum = 34;BA.debugLine="numcores = msos1.getNumCores";
_numcores = _msos1.getNumCores();
 //BA.debugLineNum = 36;BA.debugLine="Dim PStats1(numcores+1), PStats2(numcores+1) As PS";
_pstats1 = new b4a.example.osstats._pstat[_numcores+1];
{
int d0 = _pstats1.length;
for (int i0 = 0;i0 < d0;i0++) {
_pstats1[i0] = new b4a.example.osstats._pstat();
}
}
;
_pstats2 = new b4a.example.osstats._pstat[_numcores+1];
{
int d0 = _pstats2.length;
for (int i0 = 0;i0 < d0;i0++) {
_pstats2[i0] = new b4a.example.osstats._pstat();
}
}
;
 //BA.debugLineNum = 38;BA.debugLine="Dim buffercpu(numcores+1) As List";
_buffercpu = new anywheresoftware.b4a.objects.collections.List[_numcores+1];
{
int d0 = _buffercpu.length;
for (int i0 = 0;i0 < d0;i0++) {
_buffercpu[i0] = new anywheresoftware.b4a.objects.collections.List();
}
}
;
 //BA.debugLineNum = 39;BA.debugLine="For j=0 To buffercpu.Length-1";
{
final int step3 = 1;
final int limit3 = _buffercpu.length-1;
for (_j = 0 ; (step3 > 0 && _j <= limit3) || (step3 < 0 && _j >= limit3); _j = _j + step3 ) {
 //BA.debugLineNum = 40;BA.debugLine="buffercpu(j).Initialize";
_buffercpu[_j].Initialize();
 }
};
 //BA.debugLineNum = 42;BA.debugLine="bufferram.Initialize";
_bufferram.Initialize();
 //BA.debugLineNum = 43;BA.debugLine="tmrStats.Initialize(\"tmrStats\", i)";
_tmrstats.Initialize(ba,"tmrStats",_i);
 //BA.debugLineNum = 44;BA.debugLine="mbuffersize = stats_buffer_size";
_mbuffersize = _stats_buffer_size;
 //BA.debugLineNum = 45;BA.debugLine="meventname = mname";
_meventname = _mname;
 //BA.debugLineNum = 46;BA.debugLine="mmodule = mcallback";
_mmodule = _mcallback;
 //BA.debugLineNum = 48;BA.debugLine="End Sub";
return "";
}
/**
 * Fills the caller's array in place, replacing each element with a new PStat.
 */
public String  _readcpu(b4a.example.osstats._pstat[] _pstat) throws Exception{
String _st = "";
String[] _toks = null;
int _i = 0;
String _cpu = "";
 //BA.debugLineNum = 111;BA.debugLine="Sub ReadCpu(pstat() As PStat)";
 //BA.debugLineNum = 113;BA.debugLine="Dim st As String = File.ReadString(\"\",\"/proc/stat";
_st = anywheresoftware.b4a.keywords.Common.File.ReadString("","/proc/stat");
 //BA.debugLineNum = 116;BA.debugLine="Dim toks() As String = Regex.Split(CRLF,st)";
_toks = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_st);
 //BA.debugLineNum = 120;BA.debugLine="If pstat.Length>=0 Then";
if (_pstat.length>=0) { 
 //BA.debugLineNum = 121;BA.debugLine="pstat(0) = ReadPStat(\"cpu\",toks,CpuExists(\"cpu\",to";
_pstat[0] = _readpstat("cpu",_toks,_cpuexists("cpu",_toks));
 //BA.debugLineNum = 122;BA.debugLine="For i=0 To numcores-1";
{
final int step4 = 1;
final int limit4 = _numcores-1;
for (_i = 0 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = _i + step4 ) {
 //BA.debugLineNum = 123;BA.debugLine="Dim cpu As String= \"cpu\" & i";
_cpu = "cpu"+BA.NumberToString(_i);
 //BA.debugLineNum = 124;BA.debugLine="pstat(i+1) = ReadPStat(cpu,toks,CpuExists(cpu,t";
_pstat[_i+1] = _readpstat(_cpu,_toks,_cpuexists(_cpu,_toks));
 }
};
 };
 //BA.debugLineNum = 127;BA.debugLine="End Sub";
return "";
}
public b4a.example.osstats._pstat _readpstat(String _id,String[] _st,int _i) throws Exception{
b4a.example.osstats._pstat _p = null;
String _match = "";
String[] _stats = null;
 //BA.debugLineNum = 98;BA.debugLine="Sub ReadPStat(id As String, st() As String, i As In";
 //BA.debugLineNum = 99;BA.debugLine="Dim p As PStat : p.Initialize : p.cpu= 0 : p.idle=";
_p = new b4a.example.osstats._pstat();
_p.Initialize();
_p.cpu = 0;
// A missing line leaves cpu 0 and idle 1. Two such samples give a zero total delta, and that slot
// reports 0.
_p.idle = 1;
 //BA.debugLineNum = 100;BA.debugLine="If i>=0 Then";
if (_i>=0) { 
 //BA.debugLineNum = 101;BA.debugLine="Dim match As String = st(i)";
_match = _st[_i];
 //BA.debugLineNum = 102;BA.debugLine="Dim stats() As String = Regex.Split(\"\\s+\",match)";
_stats = anywheresoftware.b4a.keywords.Common.Regex.Split("\\s+",_match);
 //BA.debugLineNum = 104;BA.debugLine="p.idle = stats(4) ' Convert.ToDouble(stats[0])";
_p.idle = (float) (Double.parseDouble(_stats[4]));
 //BA.debugLineNum = 105;BA.debugLine="p.cpu =Convert.ToDouble(stats[1])+ Convert.ToDou";
_p.cpu = (float) (Double.parseDouble(_stats[1])+Double.parseDouble(_stats[2])+Double.parseDouble(_stats[3])+Double.parseDouble(_stats[5])+Double.parseDouble(_stats[6])+Double.parseDouble(_stats[7]));
 };
 //BA.debugLineNum = 108;BA.debugLine="Return p";
if (true) return _p;
 //BA.debugLineNum = 109;BA.debugLine="End Sub";
return null;
}
public String  _startstats() throws Exception{
 //BA.debugLineNum = 52;BA.debugLine="Sub startStats";
 //BA.debugLineNum = 53;BA.debugLine="ReadCpu(PStats1)";
_readcpu(_pstats1);
 //BA.debugLineNum = 54;BA.debugLine="tmrStats.Enabled = True";
_tmrstats.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 55;BA.debugLine="End Sub";
return "";
}
public String  _tmrstats_tick() throws Exception{
float[] _cpuloads = null;
int _i = 0;
float _ramload = 0f;
 //BA.debugLineNum = 62;BA.debugLine="Private Sub tmrStats_Tick";
 //BA.debugLineNum = 64;BA.debugLine="ReadCpu(PStats2)";
_readcpu(_pstats2);
 //BA.debugLineNum = 65;BA.debugLine="Dim cpuloads(numcores+1) As Float";
_cpuloads = new float[_numcores+1];
;
 //BA.debugLineNum = 66;BA.debugLine="cpuloads = CalcCpuEfficiency";
_cpuloads = _calccpuefficiency();
 //BA.debugLineNum = 67;BA.debugLine="For i=0 To cpuloads.Length-1";
{
final int step3 = 1;
final int limit3 = _cpuloads.length-1;
for (_i = 0 ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = _i + step3 ) {
 //BA.debugLineNum = 68;BA.debugLine="buffercpu(i).Add(cpuloads(i))";
_buffercpu[_i].Add(_cpuloads[_i]);
 //BA.debugLineNum = 69;BA.debugLine="If buffercpu(i).Size > mbuffersize Then buffercpu";
if (_buffercpu[_i].getSize()>_mbuffersize) { 
_buffercpu[_i].RemoveAt(0);};
 }
};
 //BA.debugLineNum = 71;BA.debugLine="PStats1 = ClonePStat(PStats2)";
_pstats1 = _clonepstat(_pstats2);
 //BA.debugLineNum = 73;BA.debugLine="bufferram.Add(msos1.getSystemAvailabeMemorySize(B";
_bufferram.Add(_msos1.getSystemAvailabeMemorySize(ba));
 //BA.debugLineNum = 74;BA.debugLine="If bufferram.Size>mbuffersize Then bufferram.Remov";
if (_bufferram.getSize()>_mbuffersize) { 
_bufferram.RemoveAt(0);};
 //BA.debugLineNum = 76;BA.debugLine="Dim ramload As Float = (1-  msos1.getSystemAvaila";
_ramload = (float) ((1-(_msos1.getSystemAvailabeMemorySize(ba)/(double)_msos1.getSystemTotalMemorySize(ba)))*100);
 //BA.debugLineNum = 78;BA.debugLine="CallSubNew3(mmodule, meventname & \"_Update\", cpulo";
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mmodule,_meventname+"_Update",_cpuloads,_ramload);
 //BA.debugLineNum = 83;BA.debugLine="End Sub";
return "";
}
/**
 * Returns a List holding the array's elements.
 */
public anywheresoftware.b4a.objects.collections.List  _wraparray(String[] _a) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
 //BA.debugLineNum = 86;BA.debugLine="Sub WrapArray(a() As String) As List";
 //BA.debugLineNum = 87;BA.debugLine="Dim l As List : l.Initialize2(a)";
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(_a));
 //BA.debugLineNum = 88;BA.debugLine="Return l";
if (true) return _l;
 //BA.debugLineNum = 89;BA.debugLine="End Sub";
return null;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
ba.sharedProcessBA.sender = sender;
return BA.SubDelegator.SubNotFound;
}
}
