package top.torlaza.free_grammar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Screen with three tense tables of five rows by five columns. Column 1 and row 1 are headings;
 * the trainer fills the 4x4 body cells (rows and columns 2..5) one at a time, either on timers or
 * one cell per call when the pause checkbox is checked.
 */
public class SUM_tabl_vremen extends Activity {

	Button trainerButton, directionButton, pauseButton;
	CheckBox pauseCheckBox;
	LinearLayout hintLayout, hintLayout2, pronounsLayout;
	LinearLayout layout2Tabl1, layout3Tabl1, layout4Tabl1, layout5Tabl1;
	ViewGroup.MarginLayoutParams layoutParams2Tabl1, layoutParams3Tabl1, layoutParams4Tabl1, layoutParams5Tabl1;
	LinearLayout layout2Tabl2, layout3Tabl2, layout4Tabl2, layout5Tabl2;
	ViewGroup.MarginLayoutParams layoutParams2Tabl2, layoutParams3Tabl2, layoutParams4Tabl2, layoutParams5Tabl2;
	LinearLayout layout2Tabl3, layout3Tabl3, layout4Tabl3, layout5Tabl3;
	ViewGroup.MarginLayoutParams layoutParams2Tabl3, layoutParams3Tabl3, layoutParams4Tabl3, layoutParams5Tabl3;
	LinearLayout layout1Tabl1, layout1Tabl2, layout1Tabl3;
	ViewGroup.MarginLayoutParams layoutParams1Tabl1, layoutParams1Tabl2, layoutParams1Tabl3;

	TextView hintView, primaryTitle;
	double layoutHeight = 0.0;

	// --- Indices of where to resume ---
	int startTable = 1;    // 1, 2, or 3
	/**
	 * Resume position for column order. The loops drop it back to 2 after the first pass, so only
	 * the resumed column starts part way down.
	 */
	int startRow = 2;      // 2..5
	int startCol = 2;      // 2..5
	int startRow2 = 2;      // for direction 2
	int startCol2 = 2;
	int startIndex = 0;     // for direction 3

	// --- Scroll flags ---
	Boolean scrollPending2, scrollPending3;

	// Сохранённая высота заголовка tvZag1
	int savedHeight;

	// --- Delays ---
	int cellDelay = 3000;   // delay between cells
	int rowDelay = 5000;   // delay between cells in random order (direction 3 only)

	TenseHtml helper = new TenseHtml();

	// Счётчик запусков тренажёра: 1 — тренажёр работает, иначе — остановка
	public int rajimRab = 0;

	/**
	 * primHandler carries the per-cell posts and is cleared on stop, by prepareLayout and at destroy.
	 * vtorHandler carries the delayed text of random order and is cleared only at destroy.
	 */
	Handler primHandler = new Handler();
	Handler vtorHandler = new Handler();

	/**
	 * Body-cell texts indexed [table-1][row-2][column-2], filled by colorCells(1) from the layout.
	 * Each entry holds "<br>"-separated parts, and tableIndex picks which part is shown.
	 */
	String[][][] stringArray = new String[3][5][4];

	// Переменная направления движения цвета
	int direction = 1; // 1 — по столбцам, 2 — по строкам, 3 — в случайном порядке
	// Массив кодов ячеек в последовательности их закрашивания
	String[] hashMapKeys =
	{"22", "23", "24", "25", "32", "33", "34", "35", "42", "43", "44", "45", "52", "53", "54", "55"};

	// Остановка анимации
	Boolean stopFlag = false;

	/**
	 * Portrait is requested before leaving, undoing the landscape request that onCreate makes for
	 * markers other than 600/720/820.
	 */
	public void Back_Formuly(View view) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		finish();
	}

	public void Back_iz_vremen(View view) {
		finish();
	}

	/**
	 * Only toggles between 1 and 2; any other value is left unchanged.
	 */
	public void Direction(View view){
		switch(direction) {
			case 1:
				direction = 2;
				directionButton.setText(R.string.stDirection2);
				break;
			case 2:
				direction = 1;
				directionButton.setText(R.string.stDirection1);
				break;
		}
	}

	/**
	 * Shows part 0 of each cell. prepareLayout must run first because it drops pending cell posts.
	 * tableIndex must be set before runTrainer, which copies it when posting.
	 */
	public void Init1(View view) {
		prepareLayout();

		tableIndex = 0;
		runTrainer();

		pronounsLayout.setVisibility(View.GONE);
		showHint(1);
		hintLayout.setVisibility(View.VISIBLE);
		trainerButton.setText(R.string.stStop3);
		hintLayout2.setVisibility(View.GONE);
	}

	public void Init2(View view){
		prepareLayout();

		tableIndex = 1;
		runTrainer();

		pronounsLayout.setVisibility(View.GONE);
		showHint(2);
		hintLayout.setVisibility(View.VISIBLE);
		trainerButton.setText(R.string.stStop3);
		hintLayout2.setVisibility(View.GONE);
	}

	public void Init3(View view){
		prepareLayout();

		tableIndex = 2;
		runTrainer();

		pronounsLayout.setVisibility(View.GONE);
		showHint(3);
		hintLayout.setVisibility(View.VISIBLE);
		trainerButton.setText(R.string.stStop3);
		hintLayout2.setVisibility(View.GONE);
	}

	public void Init4(View view){
		prepareLayout();

		tableIndex = 3;
		runTrainer();

		pronounsLayout.setVisibility(View.GONE);
		showHint(4);
		hintLayout.setVisibility(View.VISIBLE);
		trainerButton.setText(R.string.stStop3);
		hintLayout2.setVisibility(View.GONE);
	}

	public void Init5(View view){
		prepareLayout();
		tableIndex = 4;
		runTrainer();
		pronounsLayout.setVisibility(View.GONE);
		showHint(5);
		hintLayout.setVisibility(View.VISIBLE);
		trainerButton.setText(R.string.stStop3);
		hintLayout2.setVisibility(View.GONE);
	}

	// Кнопка возобновления трейнера после паузы
	public void PlayPause(View view){
		// In step mode this fills the next cell. Otherwise the extra call raises rajimRab past 1,
		// and the running animation stops at its next cell.
		runTrainer();
	}

	/**
	 * A fresh instance rebuilds every field, including layoutHeight and stringArray.
	 */
	public void Restart(View view){
		finish();
		startActivity(new Intent(getApplication(), SUM_tabl_vremen.class));
	}

	/**
	 * The button's current text is the mode state: it is compared with stTrainer. Entering trainer
	 * mode remembers the heading height and collapses tvZag1 to 0; leaving restores the saved
	 * height.
	 */
	public void TrainerBeginStop(View view) {
		// Clears stopFlag and all resume positions, so the next run starts from table 1.
		resetState();
		directionButton.setEnabled(false);
		scrollTo(0); // Скроллинг на начало страницы

		rajimRab = 0; // Отключение режима непрерывной работы
		TextView tvZag1 = (TextView) findViewById(R.id.tvZag1);
		int zagHeight = 0;

		if(trainerButton.getText().toString().equals(getString(R.string.stTrainer))) {

			trainerButton.setText(R.string.stStop2); // Установка надписи
														// "СТОП" на кнопке
			hintLayout2.setVisibility(View.VISIBLE);
			pronounsLayout.setVisibility(View.VISIBLE);
			directionButton.setEnabled(true);
			savedHeight = tvZag1.getHeight();// Сохранение высоты заголовка

		} else {
			rajimRab = 0;// Отключение режима непрерывной работы
			trainerButton.setText(R.string.stTrainer); // Установка надписи
														// "ТРЕЙНЕР" на кнопке
			hintLayout.setVisibility(View.GONE);
			hintLayout2.setVisibility(View.GONE);
			pronounsLayout.setVisibility(View.GONE);
			zagHeight = savedHeight; // Восстановление высоты заголовка
		}
		tvZag1.setHeight(zagHeight);
	}

	// Обработчик флажка работы с ручными паузами; состояние флажка проверяется при запуске
	public void Vkl_Rej_Rab_s_Ruchnymi_Pauzami(View view) {
	}

	// Номер части текста ячейки (разделённой "<br>"), выбранный кнопками Init1..Init5
	int tableIndex = 0;

	// Подготовка таблиц к запуску тренажёра и очистка ячеек
	public void resetTables() {
		TextView tvZag1 = (TextView) findViewById(R.id.tvZag1);
		// The heading is squeezed to 2 px while the tables are in use.
		tvZag1.setHeight(2);

		TextView tv51tabl1 = (TextView) findViewById(R.id.tv51tabl1);
		tv51tabl1.setText(Html.fromHtml(getString(R.string.stFinP3)));

		TextView tv51tabl2 = (TextView) findViewById(R.id.tv51tabl2);
		tv51tabl2.setText(Html.fromHtml(getString(R.string.stFinP3)));

		TextView tv51tabl3 = (TextView) findViewById(R.id.tv51tabl3);
		tv51tabl3.setText(Html.fromHtml(getString(R.string.stFinP3)));

		Button btnRestart = (Button) findViewById(R.id.buttonRestart);
		btnRestart.setEnabled(true);

		directionButton.setTextColor(getResources().getColor(R.color._green));
		// Column 1 is not touched here because k starts at 2. Row 1 cells are shrunk to 3 px, and
		// body cells are emptied.
		for (int i = 1; i < 4; i++) // Цикл, определяющий номер таблицы
			for (int j = 1; j < 6; j++) // Цикл, перебирающий строки таблицы
				for (int k = 2; k < 6; k++) { // Цикл, перебирающий ячейки в строке таблицы

					String ii;
					if (i == 1)
						ii = "tv" + j + k + "tabl1";
					else if (i == 2)
						ii = "tv" + j + k + "tabl2";
					else
						ii = "tv" + j + k + "tabl3";
					// Every tv<row><col>tabl<n> id must exist; an unknown name gives id 0, and
					// findViewById then returns null.
					TextView tv = (TextView) findViewById(getResources().getIdentifier(ii, "id", getPackageName()));
					if (j == 1) {
						tv.setHeight(3); // Высота ячеек первой строки таблицы

					} else {
						tv.setText(""); // Очистка поля ячеек таблицы
					}
				}

	}
	// ----------------------------------------------------------------------------------
	// Показать подсказку с текстом нажатой кнопки
	// ----------------------------------------------------------------------------------

	public void showHint(int tabl) {

		// tabl 2..5 picks button2..button5; any other value keeps button1.
		Button btnTranslate = (Button) findViewById(R.id.button1);

		if (tabl == 2)
			btnTranslate = (Button) findViewById(R.id.button2);
		if (tabl == 3)
			btnTranslate = (Button) findViewById(R.id.button3);
		if (tabl == 4)
			btnTranslate = (Button) findViewById(R.id.button4);
		if (tabl == 5)
			btnTranslate = (Button) findViewById(R.id.button5);

		String jj = btnTranslate.getText().toString();

		String hint = "<font color='red'>" + getString(R.string.stPodskSay);

		// К строке подсказки добавляется текст кнопки в скобках
		String s = hint + " " +
				"(" +
				jj +
				")" +
				"</font>";

		hintView.setText(Html.fromHtml(s));
	}

	// Основной цикл перебора во всех трёх таблицах ДВИЖУЩЕГОСЯ цвета (по "РОДАМ")

	public void runTrainer() {

		// При включённой галочке работы с паузами - запуск без задержек
		if (pauseCheckBox.isChecked()) {
			// Step mode: one cell per call, no timers.
			runWithoutPause();
			return;
		}

		// The first call of a run makes this 1. A second call while posts are pending makes it 2,
		// and the next post takes the stop branch.
		rajimRab++;
		// При первом запуске сброс таблиц и, для случайного порядка, перемешивание кодов ячеек
		if(!stopFlag && rajimRab == 1) {
			// Skipped while stopFlag is set, so a resumed run keeps the cells already filled.
			resetTables(); // Сброс таблиц к начальному размеру

			if(direction == 3)
				TenseHtml.shuffleStrings(hashMapKeys);
		}
		// Блокирует кнопку смены направления на время анимации
		directionButton.setEnabled(false);
		directionButton.setTextColor(getResources().getColor(R.color.gray_));

		// Captured at posting time; the runnables use this copy, not the field when they run.
		int tableId = tableIndex;
		// Rearmed on every call, so a resumed run scrolls once to each later table it reaches.
		scrollPending3 = scrollPending2 = true;

		// *************** Установка всех ячеек таблиц в Серый цвет ********************
		colorCells(0);
		// Cleared so a run started after step mode fills its cells instead of pausing at once.
		stopFlag = false;
		// All cells of all three tables are posted at once, the n-th with delay cellDelay·n. From
		// the start each table has 16 cells, so the last cell of table 3 is the 48th and appears
		// after 144 000 ms.
		int cellsCounter = 0;
		for (int i = startTable; i <= 3; i++) // Цикл, определяющий номер таблицы
		{
			
			if (direction == 1) // Если анимация по столбцам
			{
				for (int k = startCol; k <= 5; k++) // Цикл, перебирающий столбцы таблицы
				{
					for (int j = startRow; j <= 5; j++) // Цикл, перебирающий строки таблицы
					{							
						String ii;
						if (i == 1) 
							ii = "tv" + j + k + "tabl1"; 
						else if (i == 2) 
							ii = "tv" + j + k + "tabl2"; 
						else 
							ii = "tv" + j + k + "tabl3";
						final TextView tv = (TextView) findViewById(getResources().getIdentifier(ii, "id",
								 getPackageName()));					
						 final int jj = j, kk = k, ll = i, mm = tableId;

						cellsCounter++;
						primHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								// Pause: store this cell as the column-order resume point, reset
								// the row-order point, and drop every remaining post.
								if(stopFlag) {
									startTable = ll;
									startRow = jj;
									startCol = kk;
									startRow2 = 2;
									startCol2 = 2;

									rajimRab = 0; // Выключение режима работы непрерывно
									
									primHandler.removeCallbacksAndMessages(null);

								} else {
									// Equals 1 only for the run that posted; a later press turns
									// the next post into a stop.
									if(rajimRab == 1) {
										
										// Tables 1..3 map by -1 and rows/columns 2..5 map by -2 to
										// the zero-based array.
										String h = splitLine(stringArray[ll - 1][jj - 2][kk - 2], mm);
										h = TenseHtml.colorNegativeAndAux(h);
										// установка в ячейку таблицы предложения  
										tv.setText(Html.fromHtml(h));

										if(ll == 2 && scrollPending2) {
											scrollToSecondTable();
											scrollPending2 = false;
										} else if(ll == 3 && scrollPending3) {
											scrollToThirdTable();
											scrollPending3 = false;
										}
									} else {// При повторном включении - остановка
										rajimRab = 0; // Выключение режима работы непрерывно
										// Смена текста на кнопке STOP на ТРЕЙНЕР
										trainerButton.setText(R.string.stTrainer);
										
										resetIndices();
										// выключение кнопки паузы
										disablePauseButton();
										
									}
								}
							}
						}, cellDelay * cellsCounter); 

						// The resume row applies only to the first column entered; later columns
						// start at row 2.
						if (startRow > 2) 
							startRow = 2;						
					}	
					if (startCol > 2) 
						startCol = 2;
				}		 
			} else if (direction == 2) // Если анимация по строкам
			{
				for (int j = startRow2; j <= 5; j++) // Цикл, перебирающий строки таблицы
				{							
					for (int k = startCol2; k <= 5; k++) // Цикл, перебирающий ячейки в строке таблицы
					{
						String ii;
						if (i == 1) 
							ii = "tv" + j + k + "tabl1"; 
						else if (i == 2) 
							ii = "tv" + j + k + "tabl2"; 
						else 
							ii = "tv" + j + k + "tabl3";
						final TextView tv = (TextView) findViewById(getResources().getIdentifier(ii, "id", getPackageName()));

						 final int jjj = j, kkk = k, lll = i, mmm = tableId;
						
						cellsCounter++;
						primHandler.postDelayed(new Runnable() {
							@Override
							public void run() {

								// Pause: store this cell as the row-order resume point and reset
								// the column-order point.
								if(stopFlag) {
									startTable = lll;
									startRow2 = jjj;
									startCol2 = kkk;
									startRow = startCol = 2;

									rajimRab = 0;
									
									primHandler.removeCallbacksAndMessages(null);
									  
								} else {
									if(rajimRab == 1) {
										String h = splitLine(stringArray[lll - 1][jjj - 2][kkk - 2], mmm);
										h = TenseHtml.colorNegativeAndAux(h);
										tv.setText(Html.fromHtml(h)); // Установка в ячейку таблицы предложения

										if(lll == 2 && scrollPending2) {
											scrollToSecondTable(); // Скроллинг до второй таблицы
											scrollPending2 = false; // "Выключение" скроллинга
										} else if(lll == 3 && scrollPending3) {
											scrollToThirdTable(); // Скроллинг до третьей таблицы
											scrollPending3 = false; // "Выключение" скроллинга
										}
									} else { // При повторном включении - остановка
										primHandler.removeCallbacksAndMessages(null);
										
										rajimRab = 0; // Выключение режима непрерывной работы
																				
										trainerButton.setText(R.string.stTrainer); 	// смена текста на TRAINER
										resetIndices();
									}
								}
							}
						}, cellDelay * cellsCounter);
						// The resume column applies only to the first row entered.
						if (startCol2 > 2) 
							startCol2 = 2;						
					}
					if(startRow2 > 2)
						startRow2 = 2;
				}
			}else {
				// Перебор всех ячеек по "кодам ячеек" в перемешанном порядке
				for (int ind = startIndex; ind < hashMapKeys.length; ind++) {
					// Номер строки - первая цифра кода ячейки, номер столбца - вторая
					int j = Integer.parseInt(hashMapKeys[ind].substring(0, 1));
					// Each code is two digits, row then column, both 2..5; "34" gives row 3,
					// column 4.
					int k = Integer.parseInt(hashMapKeys[ind].substring(1));

					String ii; // формируем имя текстового поля TextView по "коду ячейки"
					if (i == 1)
						ii = "tv" + j + k + "tabl1";
					else if (i == 2)
						ii = "tv" + j + k + "tabl2";
					else
						ii = "tv" + j + k + "tabl3";
					
					final TextView tv = (TextView) findViewById(getResources().getIdentifier(ii, "id",
							getPackageName()));

					cellsCounter++;
					// Random order uses rowDelay. The n-th code gets its background at 5000·n ms
					// and its text cellDelay later, so the 16th cell changes at 80 000 ms and
					// shows text at 83 000 ms.
					primHandler.postDelayed(new CellRunnable(this, i, ind, j, k, tv, tableId), rowDelay * cellsCounter);

					if (startIndex > 0)
						startIndex = 0;
				}
			}
		}
	}

	void resetState() {
		stopFlag = false;
		disablePauseButton();
		resetIndices();
	}

	void resetIndices() {
		startTable = 1;
		startRow = startCol = 2;
		startRow2 = startCol2 = 2;
		startIndex = 0;
	}

	// Основной цикл перебора во всех трёх таблицах ДВИЖУЩЕГОСЯ цвета (по "РОДАМ") без задержек:
	// за один вызов заполняется одна ячейка
	public void runWithoutPause() {

		rajimRab++;
		// При первом запуске сброс таблиц и, для случайного порядка, перемешивание кодов ячеек
		if(!stopFlag && rajimRab == 1) {
			resetTables();

			if(direction == 3)
				TenseHtml.shuffleStrings(hashMapKeys);
		}
		// Locks the button to change direction while the animation is running
		directionButton.setEnabled(false);
		directionButton.setTextColor(getResources().getColor(R.color.gray_));

		int ind, j, k;
		
		int tableId = tableIndex;

		// *************** Установка всех ячеек таблиц в Серый цвет ********************
		colorCells(0);
		// Cleared so the first cell of this call is filled. It is set again after every cell, so
		// the next cell reached saves itself as the resume point and returns. Each call therefore
		// fills exactly one cell.
		this.stopFlag = false;

		int i;
		for (i = startTable; i <= 3; i++) { // Цикл, определяющий номер таблицы

			if (direction == 1)
			{
				for (k = startCol; k <= 5; k++) // Цикл, перебирающий столбцы таблицы
				{					
					for (j = startRow; j <= 5; j++) // Цикл, перебирающий строки таблицы
					{		
						String ii;
						if (i == 1) 
							ii = "tv" + j + k + "tabl1"; 
						else if (i == 2) 
							ii = "tv" + j + k + "tabl2"; 
						else 
							ii = "tv" + j + k + "tabl3";
						final TextView tv = (TextView) findViewById(getResources().getIdentifier(ii, "id",
								 getPackageName()));

						// Second cell of this call: remember it and return without filling it.
						if(this.stopFlag) {
							startTable = i;
							startRow = j;
							startCol = k;

							startRow2 = startCol2 = 2;

							rajimRab = 0;// Выключение режима работы непрерывно
							return;
						}
						if(rajimRab == 1) {
							String h = splitLine(stringArray[i - 1][j - 2][k - 2], tableId);
							h = TenseHtml.colorNegativeAndAux(h);
							tv.setText(Html.fromHtml(h)); // Установка в ячейку таблицы предложения

							// Выключение кнопки паузы после последней ячейки
							if(i == 3 && j == 5 && k == 5)
								disablePauseButton();

							// ------- Начало - Скроллинг страницы ---------------
							if(i == 2 && scrollPending2) {
								scrollToSecondTable(); // Скроллинг до второй таблицы
								scrollPending2 = false; // "Выключение" скроллинга
							} else if(i == 3 && scrollPending3) {
								scrollToThirdTable(); // Скроллинг до третьей таблицы
								scrollPending3 = false; // "Выключение" скроллинга
							}
							// ------- Конец - Скроллинг страницы -----------------
						} else { // При повторном включении - остановка
							rajimRab = 0;// Выключение режима работы непрерывно
							trainerButton.setText(R.string.stTrainer); // Смена текста на TRAINER
							resetIndices();							
							disablePauseButton();			
						}						
						
						if(startRow > 2)
							startRow = 2;
						this.stopFlag = true;
					}
					if(startCol > 2)
						startCol = 2;
					this.stopFlag = true;
				}
			} else if (direction == 2)
			{
				for (j = startRow2; j <= 5; j++) // Цикл, перебирающий строки таблицы
				{				
					for (k = startCol2; k <= 5; k++) // Цикл, перебирающий ячейки в строке таблицы
					{	
						String ii;
						if (i == 1) 
							ii = "tv" + j + k + "tabl1"; 
						else if (i == 2) 
							ii = "tv" + j + k + "tabl2"; 
						else 
							ii = "tv" + j + k + "tabl3";
						final TextView tv = (TextView) findViewById(getResources().getIdentifier(ii, "id",
								 getPackageName()));
						
						if(this.stopFlag) {
							startTable = i;
							startRow2 = j;
							startCol2 = k;
							startRow = startCol = 2;
							rajimRab = 0;// Выключение режима работы непрерывно
							return;
						} else if(rajimRab == 1) {
								String h = splitLine(stringArray[i - 1][j - 2][k - 2], tableId);
								h = TenseHtml.colorNegativeAndAux(h);
								// Установка в ячейку таблицы предложения
								tv.setText(Html.fromHtml(h));
								
								// ------- Начало - Скроллинг страницы --------
								if(i == 2 && scrollPending2) {
									scrollToSecondTable(); // Скроллинг до второй таблицы
									scrollPending2 = false; // "Выключение" скроллинга
								} else if(i == 3 && scrollPending3) {
									scrollToThirdTable(); // Скроллинг до третьей таблицы
									scrollPending3 = false; // "Выключение" скроллинга
								}
								// ------- Конец - Скроллинг страницы ----------
		
						} else {// При повторном включении - остановка
								rajimRab = 0;// Выключение режима работы непрерывно							
								trainerButton.setText(R.string.stTrainer); // Смена текста на STOP на TRAINER							
								resetIndices();
								disablePauseButton();
						}	
						
						if(startCol2 > 2)
							startCol2 = 2;
						this.stopFlag = true;
					}
					if(startRow2 > 2)
						startRow2 = 2;
					this.stopFlag = true;
				}
			} else {
				// Resumes from the saved position in hashMapKeys.
				ind = startIndex;
				while(ind < hashMapKeys.length) {
					j = Integer.parseInt(hashMapKeys[ind].substring(0, 1));
					k = Integer.parseInt(hashMapKeys[ind].substring(1));

					String ii; // формируем имя текстового поля TextView по "коду ячейки"
					if (i == 1)
						ii = "tv" + j + k + "tabl1";
					else if (i == 2)
						ii = "tv" + j + k + "tabl2";
					else
						ii = "tv" + j + k + "tabl3";
					final TextView tv = (TextView) findViewById(getResources().getIdentifier(ii, "id",
							getPackageName()));

					if(this.stopFlag) {
						startTable = i;
						startIndex = ind;
						rajimRab = 0; // Turns off the continuous work mode
						return;
					}

					// Body cells whose row plus column is even (22, 33, 24, ...) get gray91; odd
					// sums get gray89.
					if(rajimRab == 1) {
						// Фон ячеек в шахматном порядке двумя оттенками серого
						tv.setBackgroundColor((j == 2 && k == 2 || j == 4 && k == 2 || j == 3 && k == 3
								|| j == 5 && k == 3 || j == 2 && k == 4 || j == 4 && k == 4 || j == 3 && k == 5
								|| j == 5 && k == 5) ? getResources().getColor(R.color.gray91) : getResources().getColor(
								R.color.gray89));

						if(i == 2 && scrollPending2) {
							scrollToSecondTable(); // Скроллинг до второй таблицы
							scrollPending2 = false; // "Выключение" скроллинга
						} else if(i == 3 && scrollPending3) {
							scrollToThirdTable(); // Скроллинг до третьей таблицы
							scrollPending3 = false; // "Выключение" скроллинга
						}

						// Index 15 is the last of the 16 codes.
						if(i == 3 && ind == 15) // Выключение кнопки паузы после последней ячейки
							disablePauseButton();			

						// Установка в ячейку предложения
						String h = splitLine(stringArray[i - 1][j - 2][k - 2], tableId);
						h = TenseHtml.colorNegativeAndAux(h);
						
						tv.setText(Html.fromHtml(h)); 

					}	else {
						// При повторном включении - остановка
						rajimRab = 0; // Выключение режима работы непрерывно

						trainerButton.setText(R.string.stTrainer);	// Смена текста на STOP на TRAINER

						resetIndices();
						disablePauseButton();// выключение кнопки паузы
					}	

					if(startIndex > 0)
						startIndex = 0;
					this.stopFlag = true;
					ind++;
				}
			}
		}	
	}

	/**
	 * Runs before every Init. Enables the pause button only in step mode, rearms scrolling and
	 * drops posts left from an earlier run.
	 */
	public void prepareLayout(){
		if (pauseCheckBox.isChecked()) {
			pauseButton.setEnabled(true);
			pauseButton.setTextColor(getResources().getColor(R.color.gray1));
		}
		else disablePauseButton();

		scrollPending2 = scrollPending3 = true;
		primHandler.removeCallbacksAndMessages(null);

		if (layoutHeight == 0.0) { // Высота строк вычисляется один раз
		 
			 if (Menu.tabletMarker.equals("0"))
				layoutHeight = Math.round(layout2Tabl1.getHeight() / 3.3);
			 // Divides the measured height of table 1's first body row. 300 px gives 91 px when
			 // tabletMarker is "0", 120 px when it is "720" and 100 px otherwise. If the row is
			 // not yet laid out the result is 0, and it is measured again on the next call.
			 else layoutHeight = Menu.tabletMarker.equals("720")
					? Math.round(layout2Tabl1.getHeight() / 2.5)
					: Math.round(layout2Tabl1.getHeight() / 3);
		}

		// One LayoutParams object is shared by all twelve body rows.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				 (int) layoutHeight);

		layout2Tabl1.setLayoutParams(layoutParams);
		layout3Tabl1.setLayoutParams(layoutParams);
		layout4Tabl1.setLayoutParams(layoutParams);
		layout5Tabl1.setLayoutParams(layoutParams);
		layout2Tabl2.setLayoutParams(layoutParams);
		layout3Tabl2.setLayoutParams(layoutParams);
		layout4Tabl2.setLayoutParams(layoutParams);
		layout5Tabl2.setLayoutParams(layoutParams);
		layout2Tabl3.setLayoutParams(layoutParams);
		layout3Tabl3.setLayoutParams(layoutParams);
		layout4Tabl3.setLayoutParams(layoutParams);
		layout5Tabl3.setLayoutParams(layoutParams);

		pronounsLayout.setVisibility(View.GONE);
		hintLayout.setVisibility(View.VISIBLE);
		hintLayout2.setVisibility(View.GONE);
	}

	public void disablePauseButton() {
		pauseButton.setEnabled(false);
		pauseButton.setTextColor(getResources().getColor(R.color.gray_));
	}

	/**
	 * With parComment 1 (used from onCreate), the layout text of each cell is read first. Body
	 * cells are stored into stringArray, and every cell is rewritten with HTML styling. Any other
	 * value only repaints backgrounds. The stored text is what the trainer splits, so the call
	 * with 1 must come before any trainer start.
	 */
	public void colorCells(int parComment) {

		for (int i = 1; i < 4; i++) // Установка цвета фона всех ячеек
			for (int j = 1; j < 6; j++)// цикл, перебирающий строки таблицы
				for (int k = 1; k < 6; k++) { // цикл, перебирающий ячейки в строке таблицы
					String ii;
					if (i == 1)
						ii = "tv" + j + k + "tabl1";
					else if (i == 2)
						ii = "tv" + j + k + "tabl2";
					else
						ii = "tv" + j + k + "tabl3";
					TextView tv = (TextView) findViewById(getResources().getIdentifier(ii, "id", getPackageName()));
					if (parComment == 1) {
						// Exclusion of extra spaces between words, leaving only 1 space
						String n = tv.getText().toString().replaceAll("[ ]{1,5}", " ");
						String m = n;
						// Stored after space collapsing but before styling, so the trainer applies
						// its own colouring. Each run of up to five spaces becomes one, so seven
						// spaces become two.
						if (j > 1 && k > 1) {
							stringArray[i - 1][j - 2][k - 2] = n;
						}
						// Выделение вспомогательных глаголов в первой строке таблицы
						if (j == 1)						
							m = TenseHtml.colorAuxVerbs(m);

						if (j > 1 && k > 1)							
							m = TenseHtml.styleGrammarHtml(m);							

										
						tv.setText(Html.fromHtml(m));

					}

					// Every column alternates two shades by row: rows 3 and 5 share the row-1
					// shade (except column 1, whose row 1 has its own), and rows 2 and 4 use the
					// other.
					if (j == 1 && k == 1)
						tv.setBackgroundColor(getResources().getColor(R.color.gray99)); // Установка цвета
					if (j == 2 && k == 1)
						tv.setBackgroundColor(getResources().getColor(R.color.gray97)); // фона ячеек
					if (j == 3 && k == 1)
						tv.setBackgroundColor(getResources().getColor(R.color.gray93)); // таблиц
					if (j == 4 && k == 1)
						tv.setBackgroundColor(getResources().getColor(R.color.gray97));
					if (j == 5 && k == 1)
						tv.setBackgroundColor(getResources().getColor(R.color.gray93));
					
					if (j == 1 && k == 2)
						tv.setBackgroundColor(getResources().getColor(R.color.green2));
					if (j == 2 && k == 2)
						tv.setBackgroundColor(getResources().getColor(R.color.green3));
					if (j == 3 && k == 2)
						tv.setBackgroundColor(getResources().getColor(R.color.green2));	
					if (j == 4 && k == 2)
						tv.setBackgroundColor(getResources().getColor(R.color.green3));
					if (j == 5 && k == 2)
						tv.setBackgroundColor(getResources().getColor(R.color.green2));	
					
					if (j == 1 && k == 3)
						tv.setBackgroundColor(getResources().getColor(R.color.blue2));
					if (j == 2 && k == 3)
						tv.setBackgroundColor(getResources().getColor(R.color.blue3));
					if (j == 3 && k == 3)
						tv.setBackgroundColor(getResources().getColor(R.color.blue2));
					if (j == 4 && k == 3)
						tv.setBackgroundColor(getResources().getColor(R.color.blue3));
					if (j == 5 && k == 3)
						tv.setBackgroundColor(getResources().getColor(R.color.blue2));
					
					if (j == 1 && k == 4)
						tv.setBackgroundColor(getResources().getColor(R.color.yellow2));
					if (j == 2 && k == 4)
						tv.setBackgroundColor(getResources().getColor(R.color.yellow3));
					if (j == 3 && k == 4)
						tv.setBackgroundColor(getResources().getColor(R.color.yellow2));
					if (j == 4 && k == 4)
						tv.setBackgroundColor(getResources().getColor(R.color.yellow3));
					if (j == 5 && k == 4)
						tv.setBackgroundColor(getResources().getColor(R.color.yellow2));
					
					if (j == 1 && k == 5)
						tv.setBackgroundColor(getResources().getColor(R.color.red2));
					if (j == 2 && k == 5)
						tv.setBackgroundColor(getResources().getColor(R.color.red3));
					if (j == 3 && k == 5)
						tv.setBackgroundColor(getResources().getColor(R.color.red2));
					if (j == 4 && k == 5)
						tv.setBackgroundColor(getResources().getColor(R.color.red3));
					if (j == 5 && k == 5)
						tv.setBackgroundColor(getResources().getColor(R.color.red2));
				} // Конец цикла, перебирающего ячейки в строке таблицы

		// -------- Установка текста и цвета фона названий таблиц
		if (parComment == 1) {

			// Heading ids differ by table: tvNazv<k>f for table 1, with "tabl2" or "tabl3"
			// appended for the others.
			for (int i = 1; i < 4; i++)
				for (int k = 1; k < 6; k++) {

					String ii; // формируем имя текстовых полей TextView - названий грамматических таблиц
					if (i == 1)
						ii = "tvNazv" + k + "f";
					else if (i == 2)
						ii = "tvNazv" + k + "ftabl2";
					else
						ii = "tvNazv" + k + "ftabl3";

					TextView tvNazv = (TextView) findViewById(getResources().getIdentifier(ii, "id",
							getPackageName()));
					String mNazv;
					mNazv = tvNazv.getText().toString(); // получение строки из ячейки по ID

					mNazv = TenseHtml.styleGrammarHtml(mNazv);// Применение стилей для слов

					tvNazv.setText(Html.fromHtml(mNazv));// Установка преобразованных в Html строк

					// Установка цвета фона в ячейках названий грамматических таблиц
					if (k == 1)
						tvNazv.setBackgroundColor(getResources().getColor(R.color.gray99));
					if (k == 2)
						tvNazv.setBackgroundColor(getResources().getColor(R.color.green3));
					if (k == 3)
						tvNazv.setBackgroundColor(getResources().getColor(R.color.blue3));
					if (k == 4)
						tvNazv.setBackgroundColor(getResources().getColor(R.color.yellow3));
					if (k == 5)
						tvNazv.setBackgroundColor(getResources().getColor(R.color.red3));

				}
		}
	}

	/**
	 * Posted to the ScrollView so the scroll runs after pending layout passes.
	 */
	public void scrollTo(final int px) {
		final ScrollView sv = (ScrollView) findViewById(R.id.SV_1);
		sv.post(new Runnable() {
			@Override
			public void run() {
				sv.smoothScrollTo(0, px);
			}
		});
	}

	public void scrollToSecondTable() {
		// Scrolls to 450 px.
		scrollTo(500 - 50);
	}

	public void scrollToThirdTable() {
		// Scrolls to 1000 px; used when table 3 starts.
		scrollTo(1050 - 50);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Landscape is forced unless tabletMarker is "600", "720" or "820".
		if (!Menu.tabletMarker.equals("600") && !Menu.tabletMarker.equals("720") && !Menu.tabletMarker.equals("820"))
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		setContentView(R.layout.tabl_vremen);

		pronounsLayout = (LinearLayout) findViewById(R.id.ll_i_we_you_they_he);

		trainerButton = (Button) findViewById(R.id.buttonTrainer);
		pauseButton = (Button) findViewById(R.id.buttonPause);

		pauseCheckBox = (CheckBox)  findViewById(R.id.cb_vkl_rej_rab_s_Pauzami);

		// Below density 4.2 the five part buttons and the checkbox get smaller text and tighter
		// margins. The first lp1 is shared by all five buttons.
		if (Menu.screenDiagonalInches < 4.2) {// Уменьшение текста и отступов кнопок

			pauseCheckBox.setTextSize(10.0F);

			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			lp1.setMargins(lp1.leftMargin,lp1.topMargin, -3,lp1.bottomMargin);

			Button btn = (Button) findViewById(R.id.button1);
			btn.setTextSize(11.0F);
			btn.setLayoutParams(lp1);

			btn = (Button) findViewById(R.id.button2);
			btn.setTextSize(11.0F);
			btn.setLayoutParams(lp1);

			btn = (Button) findViewById(R.id.button3);
			btn.setTextSize(11.0F);
			btn.setLayoutParams(lp1);

			btn = (Button) findViewById(R.id.button4);
			btn.setTextSize(11.0F);
			btn.setLayoutParams(lp1);

			btn = (Button) findViewById(R.id.button5);
			btn.setTextSize(11.0F);
			btn.setLayoutParams(lp1);

			pauseCheckBox.setPadding(-2, 0, 0, 0);

			lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp1.setMargins(1,lp1.topMargin, lp1.rightMargin,lp1.bottomMargin);
			pauseCheckBox.setLayoutParams(lp1);
		}

		directionButton = (Button) findViewById(R.id.buttonDirection);

		hintLayout = (LinearLayout) findViewById(R.id.ll_podskazka);
		hintView = (TextView) findViewById(R.id.tvPodskazka);
		hintLayout2 = (LinearLayout) findViewById(R.id.ll_podskazka_2);
		hintLayout.setVisibility(View.GONE);
		hintLayout2.setVisibility(View.GONE);
		pronounsLayout.setVisibility(View.GONE);

		// Получение параметров макетов строк каждой таблицы
		layout2Tabl1 = (LinearLayout) findViewById(R.id.ll_2tabl1);
		layoutParams2Tabl1 = (ViewGroup.MarginLayoutParams) layout2Tabl1.getLayoutParams();
		layout3Tabl1 = (LinearLayout) findViewById(R.id.ll_3tabl1);
		layoutParams3Tabl1 = (ViewGroup.MarginLayoutParams) layout3Tabl1.getLayoutParams();
		layout4Tabl1 = (LinearLayout) findViewById(R.id.ll_4tabl1);
		layoutParams4Tabl1 = (ViewGroup.MarginLayoutParams) layout4Tabl1.getLayoutParams();
		layout5Tabl1 = (LinearLayout) findViewById(R.id.ll_5tabl1);
		layoutParams5Tabl1 = (ViewGroup.MarginLayoutParams) layout5Tabl1.getLayoutParams();
		layout2Tabl2 = (LinearLayout) findViewById(R.id.ll_2tabl2);
		layoutParams2Tabl2 = (ViewGroup.MarginLayoutParams) layout2Tabl2.getLayoutParams();
		layout3Tabl2 = (LinearLayout) findViewById(R.id.ll_3tabl2);
		layoutParams3Tabl2 = (ViewGroup.MarginLayoutParams) layout3Tabl2.getLayoutParams();
		layout4Tabl2 = (LinearLayout) findViewById(R.id.ll_4tabl2);
		layoutParams4Tabl2 = (ViewGroup.MarginLayoutParams) layout4Tabl2.getLayoutParams();
		layout5Tabl2 = (LinearLayout) findViewById(R.id.ll_5tabl2);
		layoutParams5Tabl2 = (ViewGroup.MarginLayoutParams) layout5Tabl2.getLayoutParams();
		layout2Tabl3 = (LinearLayout) findViewById(R.id.ll_2tabl3);
		layoutParams2Tabl3 = (ViewGroup.MarginLayoutParams) layout2Tabl3.getLayoutParams();
		layout3Tabl3 = (LinearLayout) findViewById(R.id.ll_3tabl3);
		layoutParams3Tabl3 = (ViewGroup.MarginLayoutParams) layout3Tabl3.getLayoutParams();
		layout4Tabl3 = (LinearLayout) findViewById(R.id.ll_4tabl3);
		layoutParams4Tabl3 = (ViewGroup.MarginLayoutParams) layout4Tabl3.getLayoutParams();
		layout5Tabl3 = (LinearLayout) findViewById(R.id.ll_5tabl3);
		layoutParams5Tabl3 = (ViewGroup.MarginLayoutParams) layout5Tabl3.getLayoutParams();
		layout1Tabl1 = (LinearLayout) findViewById(R.id.ll_1tabl1);
		layoutParams1Tabl1 = (ViewGroup.MarginLayoutParams) layout1Tabl1.getLayoutParams();

		layout1Tabl2 = (LinearLayout) findViewById(R.id.ll_1tabl2);
		layoutParams1Tabl2 = (ViewGroup.MarginLayoutParams) layout1Tabl2.getLayoutParams();

		layout1Tabl3 = (LinearLayout) findViewById(R.id.ll_1tabl3);
		layoutParams1Tabl3 = (ViewGroup.MarginLayoutParams) layout1Tabl3.getLayoutParams();

		TenseHtml.resizeTextViews(this, (ViewGroup) findViewById(R.id.RL_1), 0.0F);

		// Must follow setContentView and precede any trainer start, because it fills stringArray
		// from the layout texts.
		colorCells(1);

		primaryTitle = (TextView) findViewById(R.id.tvPrim2fe);
		primaryTitle.setText(Html.fromHtml(primaryTitle.getText().toString()));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		primHandler.removeCallbacksAndMessages(null);
		vtorHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * index must be below the number of parts. Init5 passes 4, so every body cell needs at least
	 * five parts. String.split drops trailing empty parts, so "a<br>b<br>" yields only two.
	 */
	final String splitLine(String line, int index) {
		return line.split("<br>")[index];
	}

}
