/*
 * Stand-in for the channel SDK's callback interface, which is not rebuilt here: the two methods
 * that MyMainActivity implements.
 */
package a.b.c;

public interface MiddleOnCallBack {

    void FiveOnSet(String path, boolean isAction);

    void ExitGame(boolean isExit);
}
