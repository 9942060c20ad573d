/*
 * Draws and drives the 2048 board: it lays out square cells, draws the board with its grid, and
 * turns arrow keys or swipes into MoveAction commands queued on the GameHandle. On construction it
 * spawns two tiles and registers as the TimerManager listener. Each tick repaints until the game
 * is over. When a queued move reports that tiles moved, onEvent spawns a tile, advances the turn,
 * and stops the game once it is over.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class GameScreen2 extends Component implements TickListener
{
	public GameHandle context;
	public PointerEvent pressEvent;
	

	public GameScreen2(GameHandle context)
	{
		this.context = context;
		// Registered directly at construction; setVisible later registers or clears it as the
		// screen is shown or hidden.
		TimerManager.listener = this;
		
		BoardFactory.spawnTile(context.getGame().getBoard());
		BoardFactory.spawnTile(context.getGame().getBoard());
	}

	public final GameHandle getContext()
	{
		return context;
	}
	
	protected final void sizeChanged(int w, int h)
	{
		// Width leaves room for the side menu of Layout.menuWidth.
		setSize(w - Layout.menuWidth, h);
		Board board = getContext().getGame().getBoard();
		// Cells are square and fit both ways; for example, width 200, height 300 and a 4x4 board
		// give min(50, 75) = 50, so the board is 200x200.
		int cellw = Math.min(getWidth() / board.columns, h / board.rows);
		board.width = board.columns * cellw;
		board.height = board.rows * cellw;
	}

	protected final void paint(Graphics out)
	{
		Board board = getContext().getGame().getBoard();
		
		// Centres the board inside the component.
		int drawX = getX() + (getWidth() - board.width) / 2;
		int drawY = getY() + (getHeight() - board.height) / 2;
		
		final int backgroundColor = 0x00bbada0;
		UiUtils.fillRectColor(out, backgroundColor, drawX, drawY, board.width, board.height);

		// grid lines between the cells
		int oldColor = out.getColor();
		out.setColor(0x00cccccc);
		// Starting at 1 draws only the inner lines; the outer edge is the background fill.
		for (int i = 1; i < board.columns; i++)
		{
			int x = drawX + i * board.getCellWidth();
			out.drawLine(x, drawY, x, drawY + board.height);
		}
		for (int i = 1; i < board.rows; i++)
		{
			int y = drawY + i * board.getCellHeight();
			out.drawLine(drawX, y, drawX + board.width, y);
		}
		out.setColor(oldColor);
		
		Command2.drawBoard(board, out, drawX, drawY);
	}
	
	protected final void paintBackground(Graphics out)
	{
	}

	protected final void setVisible(boolean visible)
	{
		super.setVisible(visible);
		TimerManager.setListener(visible ? this : null);
	}
	

	protected final boolean onNavigate(int dx, int dy)
	{
		int direction = -1;
		// dx is checked first; positive dx gives 6 and negative gives 5, positive dy gives 1 and
		// negative gives 2, and with both zero a move with direction -1 is still dispatched.
		if (dx != 0)
		{
			direction = (dx > 0
				? 6
				: 5);
		}
		else if (dy != 0)
		{
			direction = (dy > 0
				? 1
				: 2);
		}
		MoveAction moveEvent = new MoveAction(getContext().getGame().getBoard(), direction);
		dispatch(moveEvent);
		return true;
	}
		
    
	protected final boolean handlePointer(PointerEvent event)
	{
		if (getContext().getGame().isOver())
		{
			return false;
		}
		

		// Type 0 stores the press, and type 2 turns the distance from that press into a move;
		// other types go to the superclass.
		if (event.getType() == 0)
		{
			pressEvent = event;
			return true;
		}
		else if (event.getType() == 2)
		{
			// convert gesture into push direction
			if (pressEvent != null)
			{
				int moveX = event.getX() - pressEvent.getX();
				int moveY = event.getY() - pressEvent.getY();
				int direction = -1;
				
				// The larger axis wins and ties go vertical; for example, moveX 30 and moveY -10
				// give 6.
				if (Math.abs(moveX) > Math.abs(moveY))
				{
					if (moveX != 0)
					{
						direction = (moveX > 0
							? 6
							: 5);
					}
				}
				else 
				{
					if (moveY != 0)
					{
						direction = (moveY > 0
							? 1
							: 2);
					}
				}
				
				if (direction != -1)
				{
					MoveAction moveEvent = new MoveAction(getContext().getGame().getBoard(), direction);
					dispatch(moveEvent);
				}
			}
			// Cleared so that a release without a fresh press is not measured from an old one.
			pressEvent = null;
			return true;
		}
		
		return super.handlePointer(event);
	}
	
	
	/**
	 * Once the game is over it unregisters itself, so ticks stop.
	 */
	public final void onTick()
	{
		Game game = getContext().getGame();
		if (game.isOver())
		{
			TimerManager.setListener(null);
			return;
		}
		
		repaint();
	}

	private void dispatch(final Command e) 
	{
		getContext().enqueue(e);
	}
	
	/**
	 * Only moves that changed the board spawn a tile and advance the turn; a blocked move does
	 * nothing.
	 */
	public final void onEvent(Command e)
	{
		if (e instanceof MoveAction)
		{
			MoveAction moveEvent = (MoveAction) e;
			if (moveEvent.moved)
			{
				BoardFactory.spawnTile(getContext().getGame().getBoard());
				repaint();					
				getContext().getGame().nextTurn();

				if (getContext().getGame().isOver())
				{
					getContext().stop(true);
					repaint();
				}
			}
		}
	}	
	
}
