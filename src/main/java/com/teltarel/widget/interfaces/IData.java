package com.teltarel.widget.interfaces;

/** Marks the items of a paged list. */
public interface IData {
}
