// Stand-in for the Lancet AOP library's Origin: in a woven build each call stands for the hooked original
// method. Nothing is woven here, so the hook classes are plain classes and these calls only answer empty.
package me.ele.lancet.base;

public final class Origin {
    private Origin() {
    }

    public static Object call() {
        return null;
    }

    public static void callVoid() {
    }
}
