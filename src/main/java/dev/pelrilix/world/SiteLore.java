/*
 * Builds a fresh book item stack for a site kind. It is titled with bookTitle, credited to "An
 * Unknown Witness", and holds firstPage and secondPage as its two pages.
 */
package dev.pelrilix.world;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_9262;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

public final class SiteLore {
  private SiteLore(){}
  public static class_1799 book(SiteKind kind){
    class_1799 book=new class_1799(class_1802.field_8360);
    book.method_57379(class_9334.field_49606,new class_9302(class_9262.method_57137(kind.bookTitle),"An Unknown Witness",0,
      List.of(class_9262.method_57137(class_2561.method_43470(kind.firstPage)),class_9262.method_57137(class_2561.method_43470(kind.secondPage))),true));
    return book;
  }
}
