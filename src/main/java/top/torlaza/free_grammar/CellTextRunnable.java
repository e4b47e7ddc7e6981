/*
 * Posted by CellRunnable on the owner's vtorHandler after cellDelay, once the cell is shaded; it
 * writes the chosen "<br>" part of that cell's stored sentence into its view as HTML.
 */
package top.torlaza.free_grammar;

import android.text.Html;

// Установка текста в ячейку после задержки
class CellTextRunnable implements Runnable {
    final CellRunnable cell;

    CellTextRunnable(CellRunnable cell) {
        this.cell = cell;
    }

    @Override
    public void run() {
        SUM_tabl_vremen owner = cell.owner;
        // Rows and columns run 2..5 and tables 1..3, so table 2, row 3, column 4 reads
        // stringArray[1][1][2].
        String h = owner.splitLine(owner.stringArray[cell.tableNum - 1][cell.row - 2][cell.col - 2], cell.lineIndex);
        h = TenseHtml.colorNegativeAndAux(h);
        cell.view.setText(Html.fromHtml(h));
    }
}
