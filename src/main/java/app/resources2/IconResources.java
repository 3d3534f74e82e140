/*
 * Builds forty-four public static m_2 fields when the class initializes. Each field comes from
 * passing n_2.a a lambda that calls the IconAccessors getter with the same number. Nine instance
 * getters read selected fields back through getValue and cast the result to d_2. The lambda
 * objects are created during static initialization; when each one runs depends on n_2.a. The
 * fields are static and shared, and INSTANCE only serves as the receiver for the getters.
 */
package app.resources2;

import Qc.d_2;

import r8.m_2;
import r8.n_2;

public final class IconResources {
    /**
     * Single shared instance; IconResources declares no instance fields, so every call made
     * through INSTANCE reads the same static slots.
     */
    public static final IconResources INSTANCE = new IconResources();
    /**
     * Slot numbers match accessor numbers: iconSlotNN wraps getIconNN in every line from 01 to 44,
     * so adding a slot means adding the IconAccessors getter with that number.
     */
    public static final m_2 iconSlot01 = n_2.a(() -> IconAccessors.getIcon01());
    public static final m_2 iconSlot02 = n_2.a(() -> IconAccessors.getIcon02());
    public static final m_2 iconSlot03 = n_2.a(() -> IconAccessors.getIcon03());
    public static final m_2 iconSlot04 = n_2.a(() -> IconAccessors.getIcon04());
    public static final m_2 iconSlot05 = n_2.a(() -> IconAccessors.getIcon05());
    public static final m_2 iconSlot06 = n_2.a(() -> IconAccessors.getIcon06());
    public static final m_2 iconSlot07 = n_2.a(() -> IconAccessors.getIcon07());
    public static final m_2 iconSlot08 = n_2.a(() -> IconAccessors.getIcon08());
    public static final m_2 iconSlot09 = n_2.a(() -> IconAccessors.getIcon09());
    public static final m_2 iconSlot10 = n_2.a(() -> IconAccessors.getIcon10());
    public static final m_2 iconSlot11 = n_2.a(() -> IconAccessors.getIcon11());
    public static final m_2 iconSlot12 = n_2.a(() -> IconAccessors.getIcon12());
    public static final m_2 iconSlot13 = n_2.a(() -> IconAccessors.getIcon13());
    public static final m_2 iconSlot14 = n_2.a(() -> IconAccessors.getIcon14());
    public static final m_2 iconSlot15 = n_2.a(() -> IconAccessors.getIcon15());
    public static final m_2 iconSlot16 = n_2.a(() -> IconAccessors.getIcon16());
    public static final m_2 iconSlot17 = n_2.a(() -> IconAccessors.getIcon17());
    public static final m_2 iconSlot18 = n_2.a(() -> IconAccessors.getIcon18());
    public static final m_2 iconSlot19 = n_2.a(() -> IconAccessors.getIcon19());
    public static final m_2 iconSlot20 = n_2.a(() -> IconAccessors.getIcon20());
    public static final m_2 iconSlot21 = n_2.a(() -> IconAccessors.getIcon21());
    public static final m_2 iconSlot22 = n_2.a(() -> IconAccessors.getIcon22());
    public static final m_2 iconSlot23 = n_2.a(() -> IconAccessors.getIcon23());
    public static final m_2 iconSlot24 = n_2.a(() -> IconAccessors.getIcon24());
    public static final m_2 iconSlot25 = n_2.a(() -> IconAccessors.getIcon25());
    public static final m_2 iconSlot26 = n_2.a(() -> IconAccessors.getIcon26());
    public static final m_2 iconSlot27 = n_2.a(() -> IconAccessors.getIcon27());
    public static final m_2 iconSlot28 = n_2.a(() -> IconAccessors.getIcon28());
    public static final m_2 iconSlot29 = n_2.a(() -> IconAccessors.getIcon29());
    public static final m_2 iconSlot30 = n_2.a(() -> IconAccessors.getIcon30());
    public static final m_2 iconSlot31 = n_2.a(() -> IconAccessors.getIcon31());
    public static final m_2 iconSlot32 = n_2.a(() -> IconAccessors.getIcon32());
    public static final m_2 iconSlot33 = n_2.a(() -> IconAccessors.getIcon33());
    public static final m_2 iconSlot34 = n_2.a(() -> IconAccessors.getIcon34());
    public static final m_2 iconSlot35 = n_2.a(() -> IconAccessors.getIcon35());
    public static final m_2 iconSlot36 = n_2.a(() -> IconAccessors.getIcon36());
    public static final m_2 iconSlot37 = n_2.a(() -> IconAccessors.getIcon37());
    public static final m_2 iconSlot38 = n_2.a(() -> IconAccessors.getIcon38());
    public static final m_2 iconSlot39 = n_2.a(() -> IconAccessors.getIcon39());
    public static final m_2 iconSlot40 = n_2.a(() -> IconAccessors.getIcon40());
    public static final m_2 iconSlot41 = n_2.a(() -> IconAccessors.getIcon41());
    public static final m_2 iconSlot42 = n_2.a(() -> IconAccessors.getIcon42());
    public static final m_2 iconSlot43 = n_2.a(() -> IconAccessors.getIcon43());
    /**
     * Last slot; the numbers run from 01 to 44 with none skipped or declared twice.
     */
    public static final m_2 iconSlot44 = n_2.a(() -> IconAccessors.getIcon44());

    /**
     * Calls getValue on the static field and casts to d_2; a non-null value of another type makes
     * the cast throw ClassCastException here, while null passes through unchanged.
     */
    public final d_2 getIconSlot08() {
        return (d_2) iconSlot08.getValue();
    }

    public final d_2 getIconSlot09() {
        return (d_2) iconSlot09.getValue();
    }

    public final d_2 getIconSlot10() {
        return (d_2) iconSlot10.getValue();
    }

    /**
     * The getters jump from slot 10 to slot 12 and expose only nine of the forty-four slots, so
     * any other slot, such as 11, is reachable only through its public static field, with no cast
     * applied.
     */
    public final d_2 getIconSlot12() {
        return (d_2) iconSlot12.getValue();
    }

    public final d_2 getIconSlot18() {
        return (d_2) iconSlot18.getValue();
    }

    public final d_2 getIconSlot19() {
        return (d_2) iconSlot19.getValue();
    }

    public final d_2 getIconSlot34() {
        return (d_2) iconSlot34.getValue();
    }

    public final d_2 getIconSlot39() {
        return (d_2) iconSlot39.getValue();
    }

    public final d_2 getIconSlot40() {
        return (d_2) iconSlot40.getValue();
    }
}
