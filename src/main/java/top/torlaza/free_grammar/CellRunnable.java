package top.torlaza.free_grammar;

import android.widget.TextView;

// Закрашивание ячейки при переборе в случайном порядке
class CellRunnable implements Runnable {

    /**
     * index is the position in hashMapKeys and is saved as the resume point on pause. lineIndex is
     * the "<br>" part to show.
     */
    final SUM_tabl_vremen owner;
    final int tableNum;
    final int index;
    final int row;
    final int col;
    final TextView view;
    final int lineIndex;

    CellRunnable(SUM_tabl_vremen owner, int tableNum, int index, int row, int col, TextView view, int lineIndex) {
        this.owner = owner;
        this.tableNum = tableNum;
        this.index = index;
        this.row = row;
        this.col = col;
        this.view = view;
        this.lineIndex = lineIndex;
    }

    @Override
    public void run() {
        // Pause clears only primHandler; text already posted on vtorHandler still appears. The
        // next resume starts at this code in this table.
        if (owner.stopFlag) {
            owner.startTable = tableNum;
            owner.startIndex = index;
            owner.rajimRab = 0; // Turns off the continuous work mode
            owner.primHandler.removeCallbacksAndMessages(null);
        } else if (owner.rajimRab == 1) {
            // Фон ячейки в шахматном порядке двумя оттенками серого
            view.setBackgroundColor(row == 2 && col == 2 ||
                    row == 4 && col == 2 ||
                    row == 3 && col == 3 ||
                    row == 5 && col == 3 ||
                    row == 2 && col == 4 ||
                    row == 4 && col == 4 ||
                    row == 3 && col == 5 ||
                    row == 5 && col == 5 ? owner.getResources().getColor(R.color.gray91) : owner.getResources().getColor(R.color.gray89));
            // Background is set at once; the text follows cellDelay later, on vtorHandler.
            if (tableNum == 2 && owner.scrollPending2) {
                owner.scrollToSecondTable(); // Скроллинг до второй таблицы
                owner.scrollPending2 = false; // "Выключение" скроллинга
            } else if (tableNum == 3 && owner.scrollPending3) {
                owner.scrollToThirdTable(); // Скроллинг до третьей таблицы
                owner.scrollPending3 = false; // "Выключение" скроллинга
            }

            // Текст в ячейку устанавливается с задержкой
            owner.vtorHandler.postDelayed(new CellTextRunnable(this), owner.cellDelay);

        } else {
            // При повторном включении - остановка
            owner.primHandler.removeCallbacksAndMessages(null);

            // Reached after a second press raised rajimRab above 1. Pending cells are dropped and
            // the resume points go back to the start.
            owner.rajimRab = 0;// Выключение режима работы непрерывно

            owner.trainerButton.setText(R.string.stTrainer); // Смена текста на STOP на TRAINER

            owner.resetIndices();

        }

    }

}
