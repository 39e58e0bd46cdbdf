package ck.anm.arcore.base;

// 仅作为 SearchTextWatcher 构造方法的参数类型使用
public final class ArConstants {
}
